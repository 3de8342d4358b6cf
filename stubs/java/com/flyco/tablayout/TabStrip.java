// Stand-in for FlycoTabLayout 2.x, not served on Maven Central: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * Body of the three tab layouts: TextView tabs in a horizontal row. The current tab has the accent
 * colour and a line under it; a segment tab is filled with the accent instead.
 */
abstract class TabStrip extends HorizontalScrollView {
    private final boolean segment;
    private final int accent;
    private final Paint paint = new Paint();
    private final LinearLayout tabs = new LinearLayout(getContext()) {
        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View tab = getChildAt(current);
            // The line jumps to the new tab only when select runs and does not follow a ViewPager
            // swipe, unlike FlycoTabLayout, which moves its indicator with the page scroll offset.
            if (!segment && tab != null) canvas.drawRect(tab.getLeft() + tab.getPaddingLeft(), getHeight() - dp(2),
                    tab.getRight() - tab.getPaddingRight(), getHeight(), paint);
        }
    };
    private boolean spaceEqual;
    private float tabPaddingDp = 20f;
    private int current;
    private OnTabSelectListener listener;
    ViewPager pager;

    TabStrip(Context context, AttributeSet attrs, boolean spaceEqual, boolean segment) {
        super(context, attrs);
        this.spaceEqual = spaceEqual;
        this.segment = segment;
        // Only the theme's colorAccent is read here; the tl_ attributes in the AttributeSet, which
        // FlycoTabLayout reads for indicator and text colours and sizes, are ignored.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accent = a.getColor(0, 0xFF1E88E5);
        a.recycle();
        paint.setColor(accent);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setTitles(List<? extends CharSequence> titles) {
        tabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setMinHeight(dp(36));
            tv.setText(titles.get(i));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean again = index == current;
                    if (!again) setCurrentTab(index);
                    if (listener != null && again) listener.onTabReselect(index);
                    else if (listener != null) listener.onTabSelect(index);
                }
            });
            tabs.addView(tv);
        }
        applyTabLayout();
        select(current < titles.size() ? current : 0);
    }

    /** Marks a tab current and scrolls it into view. No listener is called. */
    void select(int index) {
        current = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tv = (TextView) tabs.getChildAt(i);
            tv.setTextColor(i == index ? (segment ? 0xFFFFFFFF : accent) : (segment ? accent : 0xFF666666));
            if (segment) tv.setBackgroundColor(i == index ? accent : 0);
            decorate(tv, i, i == index);
        }
        tabs.invalidate();
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabs.getChildAt(current);
                if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    /** Hook for tabs with icons. */
    void decorate(TextView tab, int index, boolean selected) {
    }

    private void applyTabLayout() {
        int pad = spaceEqual ? dp(4) : dp(tabPaddingDp);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setPadding(pad, 0, pad, 0);
            tabs.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(
                    spaceEqual ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, spaceEqual ? 1f : 0f));
        }
    }

    public void setCurrentTab(int currentTab) {
        select(currentTab);
        if (pager != null) pager.setCurrentItem(currentTab);
    }

    public int getCurrentTab() {
        return current;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        spaceEqual = tabSpaceEqual;
        applyTabLayout();
    }

    /** Left and right padding of each tab, in dp. */
    public void setTabPadding(float tabPadding) {
        tabPaddingDp = tabPadding;
        applyTabLayout();
    }

    int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
