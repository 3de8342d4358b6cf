/*
 * Prepares a color string for Color.parseColor: null or empty input becomes "#000000", and a
 * string without any '#' gets one prepended, so "FF0000" becomes "#FF0000".
 */
package com.drasalia.utils;

import android.text.TextUtils;

public class ColorUtils {
    /**
     * 处理颜色值, 尤其是加"#"号, 以便于处理后的颜色值可直接赋值给Color.parseColor(String colorStr)
     */
    public static String normalizeHexColor(String colorStr){
        String newColorStr = "#000000";
        if(TextUtils.isEmpty(colorStr)){
            return  newColorStr;
        }else if(!colorStr.contains("#")){
            return "#" + colorStr;
        }
        return colorStr;
    }
}
