/*
 * Binds each area entry into one list row: its name and description text, one of two divider views
 * picked by the entry's divider flag, and its icon image loaded from the entry's icon URL.
 */
package com.dorvoria.live.adapter;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import com.dorvoria.base.network.response.UserCenterInfoResponse;
import com.dorvoria.live.R;

import java.util.List;

public class AreaAdapter extends BaseItemAdapter<UserCenterInfoResponse.RespBean.AreaBean, ItemViewHolder> {

    public AreaAdapter(List<UserCenterInfoResponse.RespBean.AreaBean> datas) {
        super(R.layout.layout_item_uc_area, datas);
    }

    @Override
    protected void convert(ItemViewHolder holder, UserCenterInfoResponse.RespBean.AreaBean data) {

        holder.setText(R.id.tv_area_name, data.getName());
        holder.setText(R.id.tv_area_desc, data.getDesc());
        // The two divider views are toggled as a pair, so exactly one of them is visible for any
        // entry.
        holder.setVisible(R.id.divider_visible, data.isDivider());
        holder.setVisible(R.id.divider_none, !data.isDivider());

        ImageRequest.Builder request = ImageRequestFactory.newBuilder();
        request.setUrl(data.getIcon());
        request.into(holder.findView(R.id.image_icon));
    }
}
