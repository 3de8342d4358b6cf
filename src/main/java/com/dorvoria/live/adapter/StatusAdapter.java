/*
 * Binds one chat status line per message: the sender name, coloured from the message's colour
 * resource id, and the line text. The name view is registered through the base adapter's
 * addOnClickListener, so taps on the name go to the adapter's child click handling rather than
 * being handled here.
 */
package com.dorvoria.live.adapter;

import android.support.v4.content.ContextCompat;

import com.dorvoria.live.R;
import com.dorvoria.live.model.ChatMessage;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;

import java.util.List;

public class StatusAdapter extends BaseItemAdapter<ChatMessage, ItemViewHolder> {

    /**
     * 基础构造函数
     */
    public StatusAdapter(List<ChatMessage> data) {
        super(R.layout.item_conversation_title, data);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, ChatMessage item) {
        // getNameColor is used as a color resource id, so it must name a color.
        viewHolder.setTextColor(R.id.item_friend_name, ContextCompat.getColor(mContext, item.getNameColor()));
        viewHolder.setText(R.id.item_friend_name, item.getSender());
        viewHolder.setText(R.id.item_friend_cry, item.getLine());
        // This registration is repeated on every bind, so a recycled row's name view stays
        // clickable.
        viewHolder.addOnClickListener(R.id.item_friend_name);
    }
}
