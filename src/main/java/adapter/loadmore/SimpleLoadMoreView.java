package adapter.loadmore;

import app.widget.quick.LoadMoreIds;
import app.widget.quick.QuickViewIds;

/**
 * 简单的 默认的 LoadMore  控件
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    /**
     * The default style. Its layout and child ids come from QuickViewIds and LoadMoreIds, and none
     * of them is 0.
     */
    @Override
    public int getLoadMoreViewId() {
        return QuickViewIds.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadEndViewId() {
        return LoadMoreIds.load_more_load_end_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return LoadMoreIds.load_more_load_fail_view;
    }

    @Override
    protected int getLoadingViewId() {
        return LoadMoreIds.load_more_loading_view;
    }
}
