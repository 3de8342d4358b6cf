// Stand-in for Aliyun push, not served on Maven Central; no push service: only the members this app calls.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    /** A per-install id, kept in SharedPreferences so it stays the same across launches. */
    String getDeviceId();

    void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass);
}
