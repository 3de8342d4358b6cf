/*
 * Reads the screen size from the display metrics and the status bar height from the platform's
 * status_bar_height dimension, and uses that height to pad the top of a view drawn under the
 * status bar.
 */
package com.drasalia.utils;

import android.content.Context;
import android.view.View;

/**
 * 屏幕尺寸和状态栏高度
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the height falls back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 沉浸式页面顶部留出状态栏的高度 */
    public static void applyStatusBarPadding(View view) {
        // The top padding is replaced, not added to, so applying it twice doesn't double it.
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(view.getContext()), view.getPaddingRight(), view.getPaddingBottom());
    }
}
