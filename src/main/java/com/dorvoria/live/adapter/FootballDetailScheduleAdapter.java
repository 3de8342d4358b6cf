/*
 * Binds a two-kind match schedule list. Item type 0 is a MatchScheduleBean header whose desc is
 * shown as the title. Item type 1 is a DataBean row, shown with its league, match time, plain-text
 * score and HTML-rendered team names, plus an audio icon when a router is present. Tapping a row
 * routes through UrlRouter.
 */
package com.dorvoria.live.adapter;

import android.text.TextUtils;

import com.dorvoria.base.network.response.FootballDetailScheduleResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;

import adapter.entity.ItemType;
import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;
import lib.text.html.HtmlText;

import java.util.List;

public class FootballDetailScheduleAdapter extends BaseMultiItemAdapter<ItemType, ItemViewHolder> {

    /**
     * 基础构造函数
     */
    public FootballDetailScheduleAdapter(List<ItemType> data) {
        super(data);
        addItemType(0, R.layout.item_football_detail_schedule_head);
        // Rows reuse the content layout of FootballDetailLatestAdapter, so that layout must keep
        // tv_scheduling, tv_time, match_score, iv_audio and both team name views.
        addItemType(1, R.layout.item_football_detail_latest_content);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, ItemType item) {
        switch (item.getItemType()) {
            case 0:
                FootballDetailScheduleResponse.RespBean.MatchScheduleBean head = (FootballDetailScheduleResponse.RespBean.MatchScheduleBean) item;
                viewHolder.setText(R.id.tv_title, head.getDesc());
                break;
            case 1:
                final FootballDetailScheduleResponse.RespBean.MatchScheduleBean.DataBean data = (FootballDetailScheduleResponse.RespBean.MatchScheduleBean.DataBean) item;
                viewHolder.setText(R.id.tv_scheduling, data.getLeague());
                viewHolder.setText(R.id.tv_time, data.getMatch_time());
                // The score is set as plain text here, while the team names go through HtmlText.
                viewHolder.setText(R.id.match_score, data.getScore());
                viewHolder.setVisible(R.id.iv_audio, !TextUtils.isEmpty(data.getRouter()));
                // An empty name skips rendering and clears the recycled view's old text.
                if (!TextUtils.isEmpty(data.getHost_name())) HtmlText.from(data.getHost_name()).into(viewHolder.findView(R.id.homeTeamName)); else viewHolder.setText(R.id.homeTeamName, "");
                if (!TextUtils.isEmpty(data.getAway_name())) HtmlText.from(data.getAway_name()).into(viewHolder.findView(R.id.guestTeamName)); else viewHolder.setText(R.id.guestTeamName, "");
                // The listener is set again on each bind and captures this bind's data, so a
                // recycled row routes with its current match.
                viewHolder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        UrlRouter.handleRouterUrl(mContext, data.getRouter());
                    }
                });
                break;
        }
    }
}
