/*
 * Application subclass whose onCreate runs once per process, before any screen starts. It sets the
 * shared context holders, initializes ARouter and the analytics settings, registers for push and
 * starts the customer-service SDK with a Glide-based image loader.
 */
package com.dorvoria.live;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dorvoria.base.utils.GlideImageLoader2;
import com.drasalia.utils.AppHolder;
import com.drasalia.utils.LogUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import app.core.base.event.PushRegisteredEvent;
import app.image.config.AppGlobals;

/**
 * 应用入口：全局 Context、路由、统计、推送和客服的初始化
 */
public class LiveApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Both holders are set before any other setup, so later code that reads them finds a
        // context.
        AppHolder.init(this);
        AppGlobals.context = this;
        ARouter.init(this);
        // 页面统计由 Activity 和 Fragment 自己调用 onPageStart/onPageEnd
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.openActivityDurationTrack(false);
        initPush();
        Unicorn.init(this, null, new YSFOptions(), new GlideImageLoader2(this));
    }

    /**
     * 推送注册成功、拿到设备 id 后通知 MainActivity 上报设备（粘性事件：MainActivity 稍后注册也能收到）
     */
    private void initPush() {
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                EventBus.getDefault().postSticky(new PushRegisteredEvent());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // A failed registration is only logged and no event is posted, so no device report
                // follows.
                LogUtils.log("push", errorCode + " " + errorMessage);
            }
        });
    }
}
