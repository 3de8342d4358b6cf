package com.dorvoria.live.adapter;

import com.dorvoria.base.network.response.MatchLeagueResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.model.LeagueItem;

import java.util.List;

import adapter.holder.a_2;
import adapter.holder.c_2;

/**
 * Two row kinds: type 0 rows show a region name and type 1 rows show one league. These numbers
 * match the case labels in the bind switch.
 */
public class LeagueAdapter extends a_2<LeagueItem, c_2> {

    public LeagueAdapter(List<LeagueItem> data) {
        super(data);
        a(0, 2131492997);
        a(1, 2131492996);
    }

    @Override
    protected void a(c_2 helper, LeagueItem item) {
        // Any other type binds nothing.
        int type = item.getItemType();
        switch (type) {
            case 0:
                helper.a(R.id.txt_name, item.getRegion());
                return;
            case 1:
                MatchLeagueResponse.RespBean.AreaLeaguesBean areaLeagues = item.getAreaLeague();
                b.b.a.e.b_2 builder = b.b.b.c_2.a();
                builder.a(areaLeagues.getImage());
                builder.b(2131230867);
                builder.a(2131230867);
                builder.a(helper.d(R.id.acronym));
                helper.a(R.id.txt_name, areaLeagues.getName());
                helper.a(R.id.league_no, areaLeagues.getLeague_desc_short());
                return;
        }
    }
}
