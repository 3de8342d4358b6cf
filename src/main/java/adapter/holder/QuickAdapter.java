package adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速 Adapter 的基类：数据列表、Header / Footer / 空布局、条目点击与子 View 点击
 * Rows run headers first, then the data rows (or the empty view while the data is empty), then
 * footers. Each header and footer view is its own row with its own view type.
 */
@SuppressWarnings("WeakerAccess,unused")
public abstract class QuickAdapter<T, VH extends ItemViewHolder> extends RecyclerView.Adapter<VH> {

    // Header and footer types add the view's index. They sit far above any item type of the data.
    private static final int TYPE_HEADER = 0x10000000;
    private static final int TYPE_FOOTER = 0x20000000;
    private static final int TYPE_EMPTY = 0x30000000;

    protected Context mContext;
    protected List<T> mData;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View emptyView;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    /**
     * A null list is replaced by a new empty one. Otherwise the adapter keeps the caller's list, so
     * changes to it show after refreshData.
     */
    protected QuickAdapter(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * 绑定数据，由子类实现
     */
    protected abstract void convert(VH helper, T item);

    /**
     * The layout of a data row of the given view type.
     */
    protected abstract int getLayoutResId(int viewType);

    /**
     * The view type of the data row at the given index of the data. 0 unless overridden.
     */
    protected int getDataViewType(int position) {
        return 0;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * The position counts data rows only, without headers, starting at 0.
     */
    public T getItem(int position) {
        return mData.get(position);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    /**
     * Shown in place of the data rows while the data is empty.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /**
     * 刷新全部数据
     */
    public void refreshData() {
        notifyDataSetChanged();
    }

    /**
     * 刷新一条数据，position 为数据中的位置，不含 Header
     */
    public void refreshItem(int position) {
        notifyItemChanged(position + getHeaderCount());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /**
     * 数据区的行数：数据为空且设置了空布局时为 1
     */
    private int getDataRowCount() {
        return mData.isEmpty() && emptyView != null ? 1 : mData.size();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + getDataRowCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers) {
            return TYPE_HEADER + position;
        }
        int dataPosition = position - headers;
        int dataRows = getDataRowCount();
        if (dataPosition >= dataRows) {
            return TYPE_FOOTER + dataPosition - dataRows;
        }
        return mData.isEmpty() ? TYPE_EMPTY : getDataViewType(dataPosition);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_EMPTY) {
            view = asRow(emptyView, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (viewType >= TYPE_FOOTER) {
            view = asRow(footerViews.get(viewType - TYPE_FOOTER), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (viewType >= TYPE_HEADER) {
            view = asRow(headerViews.get(viewType - TYPE_HEADER), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false);
        }
        // Every row uses ItemViewHolder; a subclass with another VH type would fail this cast.
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.setAdapter(this);
        if (viewType < TYPE_HEADER) {
            // The listener is read at click time, so one set after the rows were created still
            // fires. A listener that convert sets on the item view replaces this one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition() - headerViews.size();
                    if (onItemClickListener != null && position >= 0) {
                        onItemClickListener.onItemClick(QuickAdapter.this, v, position);
                    }
                }
            });
        }
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType < TYPE_HEADER) {
            convert(holder, mData.get(position - headerViews.size()));
        }
    }

    /**
     * A view added without LayoutParams fills the list's width, and the empty view also its height.
     */
    private static View asRow(View view, int height) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return view;
    }

    /**
     * 条目点击
     */
    public interface OnItemClickListener {
        void onItemClick(QuickAdapter adapter, View view, int position);
    }

    /**
     * 子 View 点击（ItemViewHolder.addOnClickListener 注册的 View）
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(QuickAdapter adapter, View view, int position);
    }
}
