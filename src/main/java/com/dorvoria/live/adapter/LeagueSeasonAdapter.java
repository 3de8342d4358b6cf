/*
 * Binds a horizontal row of season chips. choose 1 marks the ll_season container as selected and
 * turns the name and subtitle white; any other value leaves it unselected with both texts in
 * app_main_color. Only the first chip gets a 15dp left margin.
 */
package com.dorvoria.live.adapter;

import android.support.v4.content.ContextCompat;

import com.drasalia.utils.DimenUtils;
import com.dorvoria.base.network.response.LeagueDetailResponse;
import com.dorvoria.live.R;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;

import java.util.List;

public class LeagueSeasonAdapter extends BaseItemAdapter<LeagueDetailResponse.RespBean.SeasonListBean, ItemViewHolder> {

    /**
     * 基础构造函数
     */
    public LeagueSeasonAdapter(List<LeagueDetailResponse.RespBean.SeasonListBean> data) {
        super(R.layout.item_league_season, data);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, LeagueDetailResponse.RespBean.SeasonListBean item) {
        android.widget.LinearLayout ll = viewHolder.findView(R.id.ll_season);
        // The selected state is set from choose on every bind, so a recycled chip drops the
        // selection of its previous season.
        ll.setSelected(item.getChoose()==1);
        ((android.widget.LinearLayout.LayoutParams) ll.getLayoutParams()).leftMargin = DimenUtils.dp2px(viewHolder.getPosition()==0?15:0);
        viewHolder.setText(R.id.tv_season_name, item.getName());
        viewHolder.setTextColor(R.id.tv_season_name, ContextCompat.getColor(mContext, item.getChoose() == 1 ? R.color.white : R.color.app_main_color));
        viewHolder.setText(R.id.tv_sub_title, item.getDesc());
        viewHolder.setTextColor(R.id.tv_sub_title, ContextCompat.getColor(mContext, item.getChoose() == 1 ? R.color.white : R.color.app_main_color));
    }
}
