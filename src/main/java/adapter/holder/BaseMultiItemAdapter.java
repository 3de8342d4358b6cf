package adapter.holder;

import android.util.SparseIntArray;

import adapter.entity.ItemType;

import java.util.List;

/**
 * 多布局的 Adapter：由 item.getItemType() 选择 addItemType 登记的布局
 */
public abstract class BaseMultiItemAdapter<T extends ItemType, VH extends ItemViewHolder> extends QuickAdapter<T, VH> {

    /**
     * Item type to layout. A type that was never added maps to 0, and inflating 0 throws.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter() {
        this(null);
    }

    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

    /**
     * 登记一种类型的布局，同一类型后登记的覆盖先登记的
     */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDataViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return layouts.get(viewType);
    }
}
