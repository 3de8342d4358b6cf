/*
 * ListView that measures itself as tall as all its rows. It passes an AT_MOST height of
 * Integer.MAX_VALUE >> 2, a value that fits in a MeasureSpec's size bits without touching the mode
 * bits, and leaves scrolling to the enclosing ScrollView.
 */
package com.telralor.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的 ListView：按全部行的高度测量，放在 ScrollView 中使用
 */
public class CustomListView extends ListView {
    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
