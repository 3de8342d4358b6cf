/*
 * Binds the group tabs of a league scoreboard. Each tab shows its group name. isDefault 1 gives
 * the selected background and white text; any other value gives the app_bg background and black
 * text.
 */
package com.dorvoria.live.adapter;

import android.support.v4.content.ContextCompat;

import com.dorvoria.base.network.response.MainFootballHomeResponse;
import com.dorvoria.live.R;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;

import java.util.List;

public class LeagueScoreboardAdapter extends BaseItemAdapter<MainFootballHomeResponse.RespBean.LeagueScoreboardBean, ItemViewHolder> {

    /**
     * 基础构造函数
     */
    public LeagueScoreboardAdapter(List<MainFootballHomeResponse.RespBean.LeagueScoreboardBean> data) {
        super(R.layout.item_leage_scoreboard, data);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, MainFootballHomeResponse.RespBean.LeagueScoreboardBean item) {
        android.widget.TextView tv=viewHolder.findView(R.id.tv_group_name);
        // Background and text colour are both set on every bind in both branches, so a recycled
        // tab never keeps the selected look of its previous group.
        tv.setBackgroundResource(item.getIsDefault() == 1 ? R.drawable.main_head_title_selected_bg : R.color.app_bg);
        tv.setText(item.getGroupName());
        tv.setTextColor(ContextCompat.getColor(mContext, item.getIsDefault() == 1 ? R.color.white : R.color.app_black));
    }
}
