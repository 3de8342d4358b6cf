package adapter.loadmore;

import com.dorvoria.live.R;

/**
 * 简单的 默认的 LoadMore  控件
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    /**
     * The default style. Its layout and child ids come from the app R
     * (layout brvah_quick_view_load_more), and none of them is 0.
     */
    @Override
    public int getLoadMoreViewId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }
}
