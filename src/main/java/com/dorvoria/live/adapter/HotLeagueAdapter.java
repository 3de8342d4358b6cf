package com.dorvoria.live.adapter;

import android.support.v7.widget.RecyclerView;

import com.drasalia.utils.DimenUtils;
import com.dorvoria.base.network.response.MainFootballHomeResponse;
import com.dorvoria.live.R;

import java.util.List;

import adapter.holder.b_2;
import adapter.holder.c_2;

public class HotLeagueAdapter extends b_2<MainFootballHomeResponse.RespBean.HotLeaguesBean, c_2> {

    public HotLeagueAdapter(List<MainFootballHomeResponse.RespBean.HotLeaguesBean> beans) {
        super(2131492993, beans);
    }

    @Override
    protected void a(c_2 helper, MainFootballHomeResponse.RespBean.HotLeaguesBean item) {
        int position = helper.i();
        RecyclerView.LayoutParams view = (RecyclerView.LayoutParams) helper.d(R.id.ll_item).getLayoutParams();
        // Only the first item gets a 12dp left margin. Later items are set back to 0 so recycled
        // views don't keep it.
        view.leftMargin = DimenUtils.dp2px(position == 0 ? 12 : 0);
        b.b.a.e.b_2 logoBuilder = b.b.b.c_2.a();
        logoBuilder.b(2131230866);
        logoBuilder.a(2131230866);
        logoBuilder.a(item.getImage());
        logoBuilder.a(helper.d(R.id.acronym));
        helper.a(R.id.txt_name, item.getName());
    }
}
