/*
 * Static slot for the Application; init must run before getApplication, which otherwise returns
 * null.
 */
package com.drasalia.utils;

import android.app.Application;
import android.content.Context;

/**
 * 持有 Application，供工具类取得 Context；由 Application.onCreate 设置
 */
public class AppHolder {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getApplication() {
        return application;
    }
}
