/*
 * Base adapter over a list supplied by the caller: a null list counts as empty, each position
 * doubles as its id, and getView hands convertView and position to getItemView without the parent.
 */
package com.dorvoria.base.appbase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * Public and not copied, so callers may change it; the view only reflects changes after
     * notifyDataSetChanged.
     */
    public List<T> items;
    public Context context;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(convertView, position);
    }

    public abstract View getItemView(View convertView, int position);
}
