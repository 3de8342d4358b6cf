/*
 * Reads this app's version code and version name from the package manager's info for its own
 * package name. Both methods return an empty string when the package lookup fails.
 */
package com.drasalia.utils;

import android.content.pm.PackageManager;

public class AppVersionUtils {
    /**
     * 获取当前应用的版本号
     */
    public static String getVersionCode() {
        try {
            // versionCode is an int, and appending "" turns it into its decimal text, so 12
            // becomes "12".
            return AppHolder.getApplication().getPackageManager().getPackageInfo(AppHolder.getApplication().getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取当前应用的版本号名称
     */
    public static String getVersionName() {
        try {
            return AppHolder.getApplication().getPackageManager().getPackageInfo(AppHolder.getApplication().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
