/*
 * Fills each row of a past-match list from one history bean. getItemView first inflates or reuses
 * the row. It then sets the formatted time, league, score, result and odds as plain text, renders
 * both team names through HtmlText, and colours the result badge from the bean's colour string. A
 * new row's holder fields are filled by ButterKnife.bind when the holder is built.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasalia.utils.ColorUtils;
import com.drasalia.utils.DateUtils;
import com.drasalia.utils.DimenUtils;
import lib.text.html.HtmlText;

import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.base.network.response.FootballDetailDataResponse;
import com.dorvoria.live.R;

import java.util.List;

public class MatchHistoryDetailAdapter extends BaseListAdapter<FootballDetailDataResponse.RespBean.HistoryBean.HistoryListBean> {

    public MatchHistoryDetailAdapter(Context context, List<FootballDetailDataResponse.RespBean.HistoryBean.HistoryListBean> items) {
        super(context, items);
    }

    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder;
        // A holder is built and stored as the view tag only for a freshly inflated row. A recycled
        // row gets its holder back from the tag, so views are looked up once per row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_match_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FootballDetailDataResponse.RespBean.HistoryBean.HistoryListBean bean = items.get(position);
        // The raw detailed match time is shown only after passing through DateUtils.getShortDate.
        holder.tvTime.setText(DateUtils.getShortDate(bean.getMatch_time_detail()));
        holder.tvLeague.setText(bean.getMatch_desc());
        HtmlText.from(bean.getHost_name()).into(holder.tvHostName);
        HtmlText.from(bean.getAway_name()).into(holder.tvAwayName);
        holder.tvScore.setText(bean.getScore());
        holder.tvMatchDesc.setText(bean.getMatch_result_desc());
        // The badge background must be a GradientDrawable or this cast throws. The 2 dp radius is
        // set again on every bind. mutate() gives the row a drawable of its own, so its colour
        // does not change the badges of the other rows.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.tvMatchDesc.getBackground().mutate();
        gradientDrawable.setCornerRadius(DimenUtils.dp2px(2));
        // The bean's colour string goes through ColorUtils.normalizeHexColor before parsing.
        // Color.parseColor throws IllegalArgumentException if the result is not a form it accepts.
        gradientDrawable.setColor(Color.parseColor(ColorUtils.normalizeHexColor(bean.getMatch_result_color())));
        holder.tvAsiaOdds.setText(bean.getOdds_desc());
        return convertView;
    }

    /**
     * Holds one row's text views. The fields are not private because the binding class assigns
     * them directly through target.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_league)
        TextView tvLeague;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_hostName)
        TextView tvHostName;
        @BindView(R.id.tv_awayName)
        TextView tvAwayName;
        @BindView(R.id.tv_matchDesc)
        TextView tvMatchDesc;
        @BindView(R.id.tv_asia_odds)
        TextView tvAsiaOdds;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
