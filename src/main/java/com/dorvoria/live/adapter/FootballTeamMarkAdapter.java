package com.dorvoria.live.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasalia.utils.DimenUtils;
import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.live.R;
import com.dorvoria.live.model.MarkRow;

import java.util.List;

public class FootballTeamMarkAdapter extends BaseListAdapter<MarkRow> {

    public FootballTeamMarkAdapter(Context context, List<MarkRow> items) {
        super(context, items);
    }

    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_football_team_mark, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MarkRow info = items.get(position);
        // This edits the layout params already attached, so llItem's parent must be a LinearLayout
        // or the cast fails.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.llItem.getLayoutParams();
        // A groupStart of 1 marks a highlighted row: 40 dp tall, background from getBackground(), white
        // and orange text at 17 sp. Any other value gives a 30 dp row with a transparent
        // background and grey 15 sp text.
        params.height = DimenUtils.dp2px(info.getGroupStart() == 1 ? 40 : 30);
        // getBackground() is used as a drawable or colour resource id, so it must hold a valid id
        // whenever groupStart is 1.
        holder.llItem.setBackgroundResource(info.getGroupStart() == 1 ? info.getBackground() : R.color.trans);

        holder.tvLeftDesc.setTextColor(ContextCompat.getColor(context, info.getGroupStart() == 1 ? R.color.color_FFFFFF : R.color.color_596F88));
        holder.tvLeftDesc.setTextSize(info.getGroupStart() == 1 ? 17 : 15);

        // The middle text colour is never set here, so it keeps the layout's colour.
        holder.tvMidDesc.setTextSize(info.getGroupStart() == 1 ? 17 : 15);

        holder.tvRightDesc.setTextColor(ContextCompat.getColor(context, info.getGroupStart() == 1 ? R.color.color_F47142 : R.color.color_596F88));
        holder.tvRightDesc.setTextSize(info.getGroupStart() == 1 ? 17 : 15);

        holder.tvLeftDesc.setText(info.getHostValue());
        holder.tvMidDesc.setText(info.getLabel());
        holder.tvRightDesc.setText(info.getAwayValue());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_left_desc)
        TextView tvLeftDesc;
        @BindView(R.id.tv_mid_desc)
        TextView tvMidDesc;
        @BindView(R.id.tv_right_desc)
        TextView tvRightDesc;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
