package com.dorvoria.live;

import android.app.Application;

import com.drasalia.utils.AppHolder;

import app.image.config.AppGlobals;

/**
 * 应用入口：初始化全局的 Context 持有者
 */
public class LiveApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.init(this);
        AppGlobals.context = this;
    }
}
