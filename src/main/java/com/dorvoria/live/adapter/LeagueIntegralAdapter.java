/*
 * Binds a league standings table of two kinds. Type 1 is a group header showing the group name.
 * Type 2 is a team row showing rank, name, results, handicap results, goals and points.
 */
package com.dorvoria.live.adapter;

import com.dorvoria.base.network.response.LeagueIntegralResponse;
import com.dorvoria.live.R;

import adapter.entity.ItemType;
import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;

import java.util.List;

public class LeagueIntegralAdapter extends BaseMultiItemAdapter<ItemType, ItemViewHolder> {

    /**
     * 基础构造函数
     */
    public LeagueIntegralAdapter(List<ItemType> data) {
        super(data);
        // Only ids 1 and 2 are registered, and convert binds only those two; each must match the
        // class cast to in convert.
        addItemType(1, R.layout.item_league_integral_head);
        addItemType(2, R.layout.item_league_integral_content);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, ItemType item) {
        switch (item.getItemType()) {
            case 1:
                LeagueIntegralResponse.RespBean head = (LeagueIntegralResponse.RespBean) item;
                viewHolder.setText(R.id.tv_group, head.getGroup_name());
                break;
            case 2:
                LeagueIntegralResponse.RespBean.TeamListBean body = (LeagueIntegralResponse.RespBean.TeamListBean) item;
                viewHolder.setText(R.id.tv_number, body.getRank());
                viewHolder.setText(R.id.tv_title, body.getName());
                // The three counts are joined with slashes; for example, win 10, draw 5 and loss 3
                // show as "10/5/3".
                viewHolder.setText(R.id.tv_sw, body.getWin()+"/"+body.getDraw()+"/"+body.getLoss());
                viewHolder.setText(R.id.tv_rq, body.getAsia_win()+"/"+body.getAsia_draw()+"/"+body.getAsia_loss());
                // Only two values are joined here; for example, 25 and 12 show as "25/12".
                viewHolder.setText(R.id.tv_pq, body.getJq()+"/"+body.getSq());
                viewHolder.setText(R.id.tv_jf, body.getScore());
                break;
        }
    }
}
