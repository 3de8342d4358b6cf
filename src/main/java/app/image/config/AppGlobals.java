/*
 * Holds process-wide static state for the image code: the app Context, an app name and a lazily
 * created image loader. The screen-side helpers read the current screen size through ScreenUtils
 * on every call and pick a side from the current orientation. So context must be assigned before
 * any of them runs, and before an ImageRequest falls back to them.
 */
package app.image.config;

import android.content.Context;
import android.content.res.Configuration;

import com.drasalia.utils.ScreenUtils;

import app.image.loader.GlideImageLoader2;
import app.image.loader.ImageLoader2;

public class AppGlobals {

    public static Context context;
    private static ImageLoader2 imageLoader;

    public static ImageLoader2 getImageLoader() {
        // Created on first use and then reused; GlideImageLoader2 is the only implementation this
        // class creates.
        if (imageLoader == null) {
            imageLoader = new GlideImageLoader2();
        }
        return imageLoader;
    }


    public static String appName;




    /**
     * 按横竖屏取宽高之一：横屏取较小者，竖屏取较大者
     */
    public static int getShortSide() {
        // Refreshed on each call so a rotation is reflected; with an undefined orientation the raw
        // width is returned.
        readScreenSize();
        if (AppGlobals.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return screenWidth < screenHeight ? screenWidth : screenHeight;
        }
        else if (AppGlobals.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return screenWidth > screenHeight ? screenWidth : screenHeight;
        }else{
            return screenWidth;
        }
    }

    /**
     * 按横竖屏取宽高之一：横屏取较大者，竖屏取较小者
     */
    public static int getLongSide() {
        readScreenSize();
        if (AppGlobals.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return screenWidth > screenHeight ? screenWidth : screenHeight;
        }
        else if (AppGlobals.context.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT) {
            return screenWidth < screenHeight ? screenWidth : screenHeight;
        }else{
            return screenHeight;
        }
    }
    private static int screenWidth;
    private static int screenHeight;

    /**
     * 每次取用时读取当前屏幕宽高
     */
    private static void readScreenSize() {
        screenWidth = ScreenUtils.getScreenWidth(AppGlobals.context);
        screenHeight = ScreenUtils.getScreenHeight(AppGlobals.context);
    }

}
