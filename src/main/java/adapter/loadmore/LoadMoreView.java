package adapter.loadmore;

import adapter.holder.ItemViewHolder;

/**
 * Displays a loadMore view (Loading view, or text view) at the bottom of the list
 * to indicate that the application is loading more data
 * Inherit this class and customize the loading style you want.
 * 抽象类，定义了加载更多的样式框架
 * LoadMore 的三个状态:加载中，加载失败，加载结束
 * LoadMore 的 Load End View 的可见性管理
 */
public abstract class  LoadMoreView {

    /**
     * Return this resource id in your layout for loading view
     */
    protected abstract int getLoadingViewId();

    /**
     * Return this resource id in your layout for load fail view
     */
    protected abstract int getLoadFailViewId();

    /**
     * Return this resource id in your layout for load end view
     */
    protected abstract int getLoadEndViewId();

    // 状态: 1 默认, 2 加载中, 3 加载失败, 4 加载结束
    private int status = 1;
    private boolean loadEndGone = false;
    /**
     * 将样式布局交由继承本类的子类决定
     */
    public abstract int getLoadMoreViewId();

    /**
     * No range check. A value outside 1 to 4 makes convert leave all three views unchanged.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 根据状态，决定显示哪个样式
     */
    public void convert(ItemViewHolder holder) {
        // States 2 to 4 each show exactly one of the three views; state 1 hides all of them.
        switch (status) {
            case 1:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);
                break;
            case 4:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, true);
                break;
            case 2:
                setLoadingVisible(holder, true);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);
                break;
            case 3:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, true);
                setLoadEndVisible(holder, false);
                break;

        }
    }

    /**
     * 加载中 view 的Visibility 赋值状态
     */
    private void setLoadingVisible(ItemViewHolder holder, boolean visible) {
        holder.setVisible(getLoadingViewId(), visible);
    }

    /**
     * 加载失败 view 的Visibility 赋值状态
     */
    private void setLoadFailVisible(ItemViewHolder holder, boolean visible) {
        holder.setVisible(getLoadFailViewId(), visible);
    }
    /**
     * 加载结束 view 的Visibility 赋值状态
     */
    private void setLoadEndVisible(ItemViewHolder holder, boolean visible) {
        int loadEndId = getLoadEndViewId();
        // A zero id means the layout has no load-end view, so no lookup is made for it.
        if (loadEndId != 0) {
            holder.setVisible(loadEndId, visible);
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * if loadMoreEnd gone
     */

    public final boolean isLoadEndGone() {
        // True when the layout has no load-end view (id 0) or the flag is set.
        return getLoadEndViewId() == 0 || loadEndGone;
    }
}
