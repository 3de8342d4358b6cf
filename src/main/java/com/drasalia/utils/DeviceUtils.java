/*
 * Device strings for request parameters, with a null from the system replaced by empty text.
 */
package com.drasalia.utils;

import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息；取不到时返回 ""，请求参数不能为 null
 */
public class DeviceUtils {
    public static String getImei() {
        // The value is Settings.Secure.ANDROID_ID, read through AppHolder, so AppHolder.init must
        // already have run.
        String id = Settings.Secure.getString(AppHolder.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getDeviceName() {
        // With no manufacturer only the model is returned; otherwise it is the manufacturer, a
        // space, then the model.
        return (Build.MANUFACTURER == null ? "" : Build.MANUFACTURER + " ") + getDeviceModel();
    }
}
