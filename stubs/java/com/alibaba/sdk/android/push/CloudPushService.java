// Stand-in for Aliyun push, not served on Maven Central; no push service: only the members this app calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** A per-install id, kept in SharedPreferences so it stays the same across launches. */
    String getDeviceId();

    /** Registers this install; the callback gets the device id. */
    void register(Context context, CommonCallback callback);

    void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass);
}
