package adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;

/**
 * Item View 的 ViewHolder 类，用于管理 View 和赋值 View
 */
@SuppressWarnings("WeakerAccess,unused")
public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Caches views by id so findViewById runs once per id; an id that was not found is looked up
     * again on the next call.
     */
    private final SparseArray<View> views;
    private QuickAdapter adapter;
    /**
     * Ids passed to addOnClickListener, kept in insertion order with no duplicates.
     */
    private final LinkedHashSet<Integer> childClickViewIds;

    public ItemViewHolder(View view) {
        super(view);
        this.views = new SparseArray<>();
        this.childClickViewIds = new LinkedHashSet<>();
    }

    /**
     * 获取 ViewHolder 的实际坐标，不包含 HEADER View，从 0 开始
     */
    private int getRealPosition() {
        // Subtracts the header count from the layout position; values below the header count give
        // 0. For example, with 2 headers, 5 gives 3.
        int position = getLayoutPosition();
        return position >= adapter.getHeaderCount() ? position - adapter.getHeaderCount() : 0;
    }
    /**
     * 设置 TextView 内容
     */
    public ItemViewHolder setText(int viewId, CharSequence value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * 设置 RecyclerView 的 Adapter
     */
    protected ItemViewHolder setAdapter(QuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * 设置 ImageView 的 ResourceID
     */
    public ItemViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = findView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * visible 为 false 时设为 GONE（即 BRVAH 的 setGone）
     */
    public ItemViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置点击事件
     */
    public ItemViewHolder addOnClickListener(final int viewId) {
        // The id is recorded even when no view with that id exists.
        childClickViewIds.add(viewId);
        View view = findView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter must be set through setAdapter before any click. The listener
                    // and the position are read at click time, so a listener set after binding
                    // still fires.
                    if (adapter.getOnItemChildClickListener() != null) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, view, getRealPosition());
                    }
                }
            });
        }
        return this;
    }

    /**
     * 设置 TextView 的字体颜色
     */
    public ItemViewHolder setTextColor(int viewId, int color) {
        TextView view = findView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * visible 为 false 时设为 INVISIBLE
     */
    public ItemViewHolder setInvisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * 通过ID来获取 View
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);

        if (null == view) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        // Unchecked cast: a wrong T throws ClassCastException where the caller assigns the result.
        return (T) view;
    }
}
