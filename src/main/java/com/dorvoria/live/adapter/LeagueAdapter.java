/*
 * Lists leagues grouped by region using two row kinds. Type 0 is a region header that shows only
 * the region name. Type 1 is a league row with the logo, name and short description taken from its
 * AreaLeaguesBean.
 */
package com.dorvoria.live.adapter;

import com.dorvoria.base.network.response.MatchLeagueResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.model.LeagueItem;

import java.util.List;

import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;

public class LeagueAdapter extends BaseMultiItemAdapter<LeagueItem, ItemViewHolder> {

    public LeagueAdapter(List<LeagueItem> data) {
        super(data);
        addItemType(0, R.layout.item_match_league_area);
        addItemType(1, R.layout.item_match_league);
    }

    @Override
    protected void convert(ItemViewHolder helper, LeagueItem item) {
        // Item types other than 0 and 1 have no case, so nothing is bound for them. Type 1 items
        // must return a non-null getAreaLeagues(), since it is dereferenced.
        int type = item.getItemType();
        switch (type) {
            case 0:
                helper.setText(R.id.txt_name, item.getRegion());
                return;
            case 1:
                MatchLeagueResponse.RespBean.AreaLeaguesBean areaLeagues = item.getAreaLeagues();
                ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
                builder.setUrl(areaLeagues.getImage());
                builder.setPlaceholder(R.drawable.ic_league_default);
                builder.setError(R.drawable.ic_league_default);
                builder.into(helper.findView(R.id.acronym));
                helper.setText(R.id.txt_name, areaLeagues.getName());
                helper.setText(R.id.league_no, areaLeagues.getLeague_desc_short());
                return;
        }
    }
}
