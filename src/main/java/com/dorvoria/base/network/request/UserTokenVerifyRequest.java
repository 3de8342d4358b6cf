package com.dorvoria.base.network.request;

import android.text.TextUtils;

import com.drasalia.utils.DeviceUtil;

/**
 * token验证
 */

public class UserTokenVerifyRequest extends BaseRequest {

    public UserTokenVerifyRequest(String token, String aliId) {
        params.put("cmd", "user_login_token_verify");
        params.put("token", token);
        params.put("device_name", DeviceUtil.getDeviceName());
        // The IMEI is read twice; the key is omitted when the device returns null or empty.
        if (!TextUtils.isEmpty(DeviceUtil.getImei())) {
            params.put("imei", DeviceUtil.getImei());
        }
        // ali_id is optional and omitted when null or empty.
        if (!TextUtils.isEmpty(aliId)) {
            params.put("ali_id", aliId);
        }
    }
}
