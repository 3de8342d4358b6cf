// Stand-in for Aliyun push, not served on Maven Central; no push service: only the members this app calls.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/** Gives the process's one CloudPushService. No push channel is opened. */
public class PushServiceFactory {
    private static CloudPushService service;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) service = new CloudPushService() {
            private String deviceId;
            private Class<? extends AliyunMessageIntentService> pushIntentService;

            @Override
            public synchronized String getDeviceId() {
                try {
                    if (deviceId != null) return deviceId;
                    SharedPreferences prefs = appContext.getSharedPreferences("alicloud_push_standin", Context.MODE_PRIVATE);
                    deviceId = prefs.getString("device_id", UUID.randomUUID().toString().replace("-", ""));
                    prefs.edit().putString("device_id", deviceId).apply();
                } catch (Exception e) {
                    // no Application yet
                }
                return deviceId;
            }

            @Override
            public void register(Context context, CommonCallback callback) {
                String id = getDeviceId();
                if (id != null) callback.onSuccess(id);
                else callback.onFailed("-1", "push service not initialized");
            }

            @Override
            public void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass) {
                // The class is only stored and never used, so no message or notification ever
                // reaches it, unlike Aliyun push, which delivers received pushes to the service
                // set here.
                pushIntentService = serviceClass;
            }
        };
        return service;
    }
}
