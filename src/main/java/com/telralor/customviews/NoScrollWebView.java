/*
 * WebView measured with an AT_MOST height of Integer.MAX_VALUE >> 2, so it takes the height its
 * content asks for and leaves scrolling to the enclosing ScrollView.
 */
package com.telralor.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 自身不滚动的 WebView：高度随内容展开，放在 ScrollView 中使用
 */
public class NoScrollWebView extends WebView {
    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
