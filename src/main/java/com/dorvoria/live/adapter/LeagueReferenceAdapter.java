/*
 * Binds a list of reference banners. Each row loads the item's image URL into iv_background with a
 * corner rounding of 2, and a tap sends the item's router to UrlRouter. Only the first row gets a
 * 30dp top margin.
 */
package com.dorvoria.live.adapter;

import com.drasalia.utils.DimenUtils;
import com.dorvoria.base.network.response.FootballLeagueReferenceResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;

import java.util.List;

public class LeagueReferenceAdapter extends BaseItemAdapter<FootballLeagueReferenceResponse.RespBean, ItemViewHolder> {

    /**
     * 基础构造函数
     */
    public LeagueReferenceAdapter(List<FootballLeagueReferenceResponse.RespBean> data) {
        super(R.layout.item_league_reference, data);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, final FootballLeagueReferenceResponse.RespBean item) {
        android.widget.ImageView iv = viewHolder.findView(R.id.iv_background);
        ((android.widget.LinearLayout.LayoutParams)iv.getLayoutParams()).topMargin= DimenUtils.dp2px(viewHolder.getPosition()==0?30:0);
        ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
        builder.roundedCorners(2);
        builder.setUrl(item.getImage());
        builder.into(iv);
        // The listener captures the final item, so each tap routes with the banner bound last.
        viewHolder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                UrlRouter.handleRouterUrl(mContext, item.getRouter());
            }
        });
    }
}
