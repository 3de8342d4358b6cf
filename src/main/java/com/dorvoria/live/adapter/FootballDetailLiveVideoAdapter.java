/*
 * Lists a match's live video sources by name, one row each. Row views are reused through a
 * ViewHolder kept in the view tag, so a row is inflated only when no view is passed in for reuse.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.base.network.response.FootballDetailForecastResponse;
import com.dorvoria.live.R;

import java.util.List;

public class FootballDetailLiveVideoAdapter extends BaseListAdapter<FootballDetailForecastResponse.RespBean.MatchInfoBean.LiveBean.VideoLiveUrlListBean> {

    public FootballDetailLiveVideoAdapter(Context context, List<FootballDetailForecastResponse.RespBean.MatchInfoBean.LiveBean.VideoLiveUrlListBean> items) {
        super(context, items);
    }

    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_football_detail_live_video, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FootballDetailForecastResponse.RespBean.MatchInfoBean.LiveBean.VideoLiveUrlListBean bean = items.get(position);

        // The divider is hidden on the first row only, so lines appear just between entries;
        // setting visibility both ways on every bind keeps recycled rows correct.
        holder.vGrayLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.tvVideoName.setText(bean.getName());

        return convertView;
    }

    /**
     * Holds one row's divider and name views; ButterKnife fills them in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.v_gray_line)
        View vGrayLine;
        @BindView(R.id.tv_video_name)
        TextView tvVideoName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
