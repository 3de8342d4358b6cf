/*
 * Fills each football history row from one data bean. Match description and time are set as plain
 * text, while score and team names are rendered through HtmlText. An arrow is shown only when the
 * bean carries a router string, and tapping the row passes that string to UrlRouter along with the
 * adapter's context.
 */
package com.dorvoria.live.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dorvoria.base.network.response.FootballDetailDataHistoryResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;
import lib.text.html.HtmlText;

import java.util.List;

public class FootballHistoryAdapter extends BaseItemAdapter<FootballDetailDataHistoryResponse.RespBean.DataBean, ItemViewHolder> {
    public FootballHistoryAdapter(List<FootballDetailDataHistoryResponse.RespBean.DataBean> data) {
        super(R.layout.item_football_history, data);
    }

    @Override
    protected void convert(final ItemViewHolder helper, final FootballDetailDataHistoryResponse.RespBean.DataBean bean) {
        helper.setText(R.id.tv_matchDesc, bean.getMatchDesc());
        helper.setText(R.id.tv_matchTime, bean.getMatchTime());
        // The arrow shows the user whether a tap leads anywhere, and an empty router hides it. The
        // click listener below is still attached in that case.
        helper.setVisible(R.id.iv_icon_arrow, !TextUtils.isEmpty(bean.getRouter()));
        // Score, host and away names are rendered only when non-empty. Otherwise the view is
        // cleared, so a recycled row keeps nothing of its previous match.
        if (!TextUtils.isEmpty(bean.getScore())) {
            HtmlText.from(bean.getScore()).into(helper.findView(R.id.tv_center));
        } else {
            helper.setText(R.id.tv_center, "");
        }
        if (!TextUtils.isEmpty(bean.getHostName())) {
            HtmlText.from(bean.getHostName()).into(helper.findView(R.id.tv_hostName));
        } else {
            helper.setText(R.id.tv_hostName, "");
        }
        if (!TextUtils.isEmpty(bean.getAwayName())) {
            HtmlText.from(bean.getAwayName()).into(helper.findView(R.id.tv_awayName));
        } else {
            helper.setText(R.id.tv_awayName, "");
        }

        // Each bind sets a fresh listener that replaces the previous one, so a recycled row always
        // routes with its current bean. The bean is final so the anonymous class can capture it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.handleRouterUrl(mContext, bean.getRouter());
            }
        });
    }
}
