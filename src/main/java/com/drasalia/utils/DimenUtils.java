/*
 * Converts dp and sp to pixels with the system display metrics, adding 0.5 before truncating:
 * 1.3dp at density 2 gives 2.6 + 0.5, so 3px.
 */
package com.drasalia.utils;

import android.content.res.Resources;

/**
 * dp、sp 转 px
 */
public class DimenUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
