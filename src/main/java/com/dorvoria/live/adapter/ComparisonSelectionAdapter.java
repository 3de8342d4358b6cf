/*
 * Binds comparison-selection entries into a list with two row kinds. Type 1 rows show a header
 * title, and type 2 rows show a name and a loaded icon. The constructor pairs each type with its
 * row layout, and convert then fills the row according to the holder's view type.
 */
package com.dorvoria.live.adapter;

import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;

import com.dorvoria.base.network.response.ComparisonSelectionResponse;
import com.dorvoria.live.R;

import java.util.List;

public class ComparisonSelectionAdapter extends BaseMultiItemAdapter<ComparisonSelectionResponse.RespBean.ContentBean, ItemViewHolder> {

    public ComparisonSelectionAdapter(List<ComparisonSelectionResponse.RespBean.ContentBean> data) {
        super(data);
        addItemType(1, R.layout.item_selection_head);
        addItemType(2, R.layout.item_selection_body);
    }

    @Override
    protected void convert(ItemViewHolder helper, ComparisonSelectionResponse.RespBean.ContentBean item) {
        int itemType = helper.getItemViewType();
        // Any view type other than 1 or 2 matches no case, so that row is left unbound.
        switch (itemType) {
            case 1:
                helper.setText(R.id.tv_head_title, item.getHeader());
                break;
            case 2:
                helper.setText(R.id.tv_name, item.getName());
                ImageRequest.Builder iconRequest = ImageRequestFactory.newBuilder();
                iconRequest.setUrl(item.getIcon());
                // A selection type of 0 uses the circular grey-outline shape as both placeholder
                // and error image, and any other value uses the rectangular one. The icon's frame
                // shape therefore stays the same while loading and after a failed load.
                iconRequest.setPlaceholder(item.getSelectionType() == 0 ? R.drawable.shape_circular_with_gray_line : R.drawable.shape_rectangle_with_gray_line);
                iconRequest.setError(item.getSelectionType() == 0 ? R.drawable.shape_circular_with_gray_line : R.drawable.shape_rectangle_with_gray_line);
                iconRequest.into(helper.findView(R.id.iv_avatar));
                break;
        }
    }
}
