package com.dorvoria.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvoria.base.network.response.FootballDetailDataHistoryResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;

import java.util.List;

public class FootballHistoryAdapter extends b.a.a.c.a.b_2<FootballDetailDataHistoryResponse.RespBean.DataBean, b.a.a.c.a.c_2> {
    public FootballHistoryAdapter(List<FootballDetailDataHistoryResponse.RespBean.DataBean> data) {
        super(R.layout.item_football_history, data);
    }

    @Override
    protected void a(final b.a.a.c.a.c_2 helper, final FootballDetailDataHistoryResponse.RespBean.DataBean bean) {
        helper.a(R.id.tv_matchDesc, bean.getMatchDesc());
        helper.a(R.id.tv_matchTime, bean.getMatchTime());
        // The arrow shows only when the row has a router URL.
        helper.b(R.id.iv_icon_arrow, !TextUtils.isEmpty(bean.getRouter()));
        // Score, host and away names are written only when non-empty. Otherwise the view keeps the
        // text it already had.
        if (!TextUtils.isEmpty(bean.getScore())) {
            b.g.b.d_2.b(bean.getScore()).a((TextView) helper.d(R.id.tv_center));
        }
        if (!TextUtils.isEmpty(bean.getHostName())) {
            b.g.b.d_2.b(bean.getHostName()).a((TextView) helper.d(R.id.tv_hostName));
        }
        if (!TextUtils.isEmpty(bean.getAwayName())) {
            b.g.b.d_2.b(bean.getAwayName()).a((TextView) helper.d(R.id.tv_awayName));
        }

        // The listener is replaced on every bind so it captures this row's bean. It is attached
        // even when the router URL is empty.
        helper.a_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.handleRouterUrl(FootballHistoryAdapter.this.y, bean.getRouter());
            }
        });
    }
}
