/*
 * Gives every data row of a QuickAdapter the one layout passed to the constructor, whatever view
 * type the row reports.
 */
package adapter.holder;

import java.util.List;

/**
 * 单一布局的 Adapter：所有数据行使用同一个布局
 */
public abstract class BaseItemAdapter<T, VH extends ItemViewHolder> extends QuickAdapter<T, VH> {

    private final int layoutResId;

    public BaseItemAdapter(int layoutResId, List<T> data) {
        super(data);
        this.layoutResId = layoutResId;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return layoutResId;
    }
}
