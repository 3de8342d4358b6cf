/*
 * Binds one row per league news item. Each row shows its publish time and date and its content
 * rendered as HTML with AutoFix turned off. Tapping the row sends the item's router to UrlRouter.
 * The v_line view is shown only on the row at position 0.
 */
package com.dorvoria.live.adapter;

import android.text.TextUtils;

import com.dorvoria.base.network.response.LeagueDynamicResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;
import lib.text.html.HtmlText;
import lib.text.html.config.HtmlTextConfig;

import java.util.List;

public class LeagueDynamicAdapter extends BaseItemAdapter<LeagueDynamicResponse.RespBean, ItemViewHolder> {

    /**
     * 基础构造函数
     */
    public LeagueDynamicAdapter(List<LeagueDynamicResponse.RespBean> data) {
        super(R.layout.item_league_dynamic, data);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, final LeagueDynamicResponse.RespBean item) {
        viewHolder.setText(R.id.tv_publish_time, item.getPublish_time());
        viewHolder.setText(R.id.tv_publish_date, item.getPublish_date());
        // Visibility is set on every bind from the holder's position, so a recycled holder moving
        // away from position 0 hides the line again.
        viewHolder.setVisible(R.id.v_line, viewHolder.getPosition()==0);
        // AutoFix is turned off before into(), because into() renders with the config as it
        // stands. Empty content skips rendering and clears the recycled text.
        if (!TextUtils.isEmpty(item.getContent())) {HtmlTextConfig config= HtmlText.from(item.getContent());config.setAutoFix(false);config.into(viewHolder.findView(R.id.rtv_content));} else {viewHolder.setText(R.id.rtv_content, "");}
        // The listener captures the final item, so the tap routes with the news entry bound last
        // to this holder.
        viewHolder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                UrlRouter.handleRouterUrl(mContext, item.getRouter());
            }
        });
    }
}
