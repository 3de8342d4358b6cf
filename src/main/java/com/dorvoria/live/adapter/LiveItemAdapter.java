package com.dorvoria.live.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dorvoria.live.R;
import com.dorvoria.live.model.TypedItem;

import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;

import java.util.List;

/**
 * Two row types: 1 is a coloured tag, 2 is a row showing only a subtitle.
 */
public class LiveItemAdapter extends BaseMultiItemAdapter<TypedItem, ItemViewHolder> {

    private Context context;

    /**
     * 基础构造函数
     */
    public LiveItemAdapter(Context context, List<TypedItem> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_live_tag);
        addItemType(2, R.layout.item_yum_like_title);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, TypedItem item) {
        switch (item.getItemType()) {
            case 1:
                viewHolder.setText(R.id.tv_title, item.getTitle());
                // The value of getColor is used as a color resource id for both the text and
                // the v_home background. An id that is not a color throws
                // Resources.NotFoundException.
                viewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, item.getColor()));
                ((android.graphics.drawable.GradientDrawable)viewHolder.findView(R.id.v_home).getBackground().mutate()).setColor(ContextCompat.getColor(context, item.getColor()));
                break;
            case 2:
                viewHolder.setText(R.id.tv_subtitle, item.getSubtitle());
                break;
        }
    }
}
