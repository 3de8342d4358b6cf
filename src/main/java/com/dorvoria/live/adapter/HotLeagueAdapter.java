/*
 * Binds each hot-league entry from the home response to an item_hot_league row. The league logo
 * loads from its image URL, with the default hot-league drawable used as both placeholder and
 * error image. The league name goes into the text view, and only the first row gets a left inset.
 */
package com.dorvoria.live.adapter;

import android.support.v7.widget.RecyclerView;

import com.drasalia.utils.DimenUtils;
import com.dorvoria.base.network.response.MainFootballHomeResponse;
import com.dorvoria.live.R;

import java.util.List;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;

public class HotLeagueAdapter extends BaseItemAdapter<MainFootballHomeResponse.RespBean.HotLeaguesBean, ItemViewHolder> {

    public HotLeagueAdapter(List<MainFootballHomeResponse.RespBean.HotLeaguesBean> beans) {
        super(R.layout.item_hot_league, beans);
    }

    @Override
    protected void convert(ItemViewHolder helper, MainFootballHomeResponse.RespBean.HotLeaguesBean item) {
        int position = helper.getLayoutPosition();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.findView(R.id.ll_item).getLayoutParams();
        // Both branches set the margin because a recycled row keeps its old one. Layout position 0
        // gets 12dp so the horizontal strip starts inset, and every other position gets 0.
        params.leftMargin = DimenUtils.dp2px(position == 0 ? 12 : 0);
        ImageRequest.Builder logoBuilder = ImageRequestFactory.newBuilder();
        logoBuilder.setPlaceholder(R.drawable.ic_hot_league_default);
        logoBuilder.setError(R.drawable.ic_hot_league_default);
        logoBuilder.setUrl(item.getImage());
        logoBuilder.into(helper.findView(R.id.acronym));
        helper.setText(R.id.txt_name, item.getName());
    }
}
