/*
 * Binds each special-area entry into a card showing a background image from the entry's URL, its
 * name, and its description in the entry's own colour, with a left margin on the first card only.
 */
package com.dorvoria.live.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import com.drasalia.utils.ColorUtils;
import com.drasalia.utils.DimenUtils;
import com.dorvoria.base.network.response.MainFootballHomeResponse;
import com.dorvoria.live.R;

import java.util.List;

public class SpecialAreaAdapter extends BaseItemAdapter<MainFootballHomeResponse.RespBean.SpecialAreasBean, ItemViewHolder> {

    public SpecialAreaAdapter(List<MainFootballHomeResponse.RespBean.SpecialAreasBean> datas) {
        super(R.layout.layout_item_special_area, datas);
    }

    @Override
    protected void convert(ItemViewHolder holder, MainFootballHomeResponse.RespBean.SpecialAreasBean data) {

        // The cast requires image_area's layout params to be RecyclerView.LayoutParams, as for a
        // view that is the row's root.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.findView(R.id.image_area).getLayoutParams();

        // 第一项左侧留出间距
        layoutParams.leftMargin = DimenUtils.dp2px(holder.getLayoutPosition() == 0 ? 10 : 0);

        ImageRequest.Builder request = ImageRequestFactory.newBuilder();
        request.roundedCorners(1);
        request.setUrl(data.getImageUrl());
        request.into(holder.findView(R.id.image_bg));

        holder.setText(R.id.tv_name, data.getName());

        holder.setText(R.id.tv_desc, data.getDesc());
        // Color.parseColor throws IllegalArgumentException if the normalized colour string cannot
        // be parsed.
        holder.setTextColor(R.id.tv_desc, Color.parseColor(ColorUtils.normalizeHexColor(data.getDescColor())));
    }
}
