// Stand-in for SmartRefreshLayout 1.x, not served on Maven Central: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view. Dragging down while the content is at its top pulls a header into view;
 * letting go past its height refreshes until finishRefresh(). With load-more on, scrolling the
 * content to its end loads once until finishLoadMore(). A child from the ".header" package is the
 * header, else a text header is made.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private View content, header, scrollTarget;
    private TextView ownHeader;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, loadMoreSetByHand, enableAutoLoadMore = true;
    /** armed: load-more fires once, then waits for the content to leave its end or a new touch. */
    private boolean refreshing, loading, dragging, armed = true;
    private float downX, downY, startY;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetByHand = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = loadMoreListener = listener;
        if (!loadMoreSetByHand) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing && ownHeader != null) ownHeader.setText("刷新完成");
        refreshing = false;
        if (!dragging) animateTo(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Only the flag is cleared; no footer is shown or hidden, unlike SmartRefreshLayout, which
        // displays a footer while loading more.
        loading = false;
        return this;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // A child counts as the header only by the package of its class, unlike
            // SmartRefreshLayout, which takes any child that implements its header interface and
            // also accepts a header set in code.
            if (header == null && c.getClass().getName().startsWith("com.scwang.smartrefresh.layout.header.")) header = c;
            else if (content == null && c != header) content = c;
        }
        if (header == null) {
            header = ownHeader = new TextView(getContext());
            ownHeader.setGravity(Gravity.CENTER);
            addViewInLayout(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, dp(60)), true);
        }
        int w = getPaddingLeft() + getPaddingRight(), h = getPaddingTop() + getPaddingBottom();
        if (content != null) {
            measureChild(content, widthSpec, heightSpec);
            w += content.getMeasuredWidth();
            h += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
        int lh = header.getLayoutParams().height;
        header.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(lh, 0), lh > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        if (content != null) content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        target();
    }

    private int headerHeight() {
        return header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : dp(60);
    }

    private View target() {
        if (scrollTarget == null && content != null) {
            scrollTarget = findScrollable(content);
            if (scrollTarget == null) scrollTarget = content;
            if (scrollTarget instanceof RecyclerView) ((RecyclerView) scrollTarget).addOnScrollListener(listScroll);
        }
        return scrollTarget;
    }

    private static View findScrollable(View v) {
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findScrollable(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void setOffset(float offset) {
        header.setTranslationY(offset);
        if (content != null) content.setTranslationY(offset);
    }

    private void animateTo(int to) {
        if (animator != null) animator.cancel();
        if (header == null) return;
        animator = ValueAnimator.ofFloat(header.getTranslationY(), to).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setOffset((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onTouchEvent(ev) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        View t = target();
        float dy = ev.getY() - downY;
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            armed = true;
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            // A downward drag while the content is at its top starts pulling the header.
            dragging = t != null && enableRefresh && !refreshing && !loading && (animator == null || !animator.isRunning())
                    && dy > touchSlop && dy > Math.abs(ev.getX() - downX) && !t.canScrollVertically(-1);
            startY = ev.getY();
            if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_MOVE) {
            setOffset(Math.max(0, Math.min((ev.getY() - startY) / 2, headerHeight() * 3)));
            if (ownHeader != null) ownHeader.setText(header.getTranslationY() >= headerHeight() ? "释放立即刷新" : "下拉可以刷新");
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            if (header.getTranslationY() >= headerHeight()) startRefresh();
            else animateTo(0);
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        if (ownHeader != null) ownHeader.setText("正在刷新...");
        animateTo(headerHeight());
        if (refreshListener != null) refreshListener.onRefresh(this);
        else finishRefresh();
    }

    /**
     * This is the only way load-more starts: the content reaching its end. There is no pull-up
     * gesture, unlike SmartRefreshLayout, where the user can also drag the content up past its end
     * to load more.
     */
    private void checkAutoLoadMore(View t) {
        if (t.canScrollVertically(1)) {
            armed = true;
        } else if (armed && enableLoadMore && enableAutoLoadMore && loadMoreListener != null && !refreshing && !loading && !dragging) {
            loading = true;
            armed = false;
            loadMoreListener.onLoadMore(this);
        }
    }

    private final RecyclerView.OnScrollListener listScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dy > 0 || rv.canScrollVertically(1)) checkAutoLoadMore(rv);
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener treeScroll = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View t = target();
            if (t != null && !(t instanceof RecyclerView) && t.canScrollVertically(-1)) checkAutoLoadMore(t);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(treeScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(treeScroll);
        if (animator != null) animator.end();
        super.onDetachedFromWindow();
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
