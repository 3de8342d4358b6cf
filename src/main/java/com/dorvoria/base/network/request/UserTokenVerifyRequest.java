/*
 * Builds a token verification request that always carries the token and the device name, and adds
 * the IMEI and ali_id only when each one is non-empty.
 */
package com.dorvoria.base.network.request;

import android.text.TextUtils;

import com.drasalia.utils.DeviceUtils;

/**
 * token验证
 */

public class UserTokenVerifyRequest extends BaseRequest {

    public UserTokenVerifyRequest(String token, String aliId) {
        params.put("cmd", "user_login_token_verify");
        params.put("token", token);
        params.put("device_name", DeviceUtils.getDeviceName());
        // getImei is called twice, once for the check and once for the value, so it has to return
        // the same string both times.
        if (!TextUtils.isEmpty(DeviceUtils.getImei())) {
            params.put("imei", DeviceUtils.getImei());
        }
        if (!TextUtils.isEmpty(aliId)) {
            params.put("ali_id", aliId);
        }
    }
}
