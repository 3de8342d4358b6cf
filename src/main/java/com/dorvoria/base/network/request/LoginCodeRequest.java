/*
 * Builds the user_login request from a phone number and SMS code. The device name, the IMEI and
 * ali_id are each added only when non-empty, so a missing value leaves its key out instead of
 * sending it blank.
 */
package com.dorvoria.base.network.request;

import android.text.TextUtils;

import com.drasalia.utils.DeviceUtils;

/**
 * 验证码登录
 * 参数：mobile = 手机号
 * verify_code = 验证码
 * ali_id:阿里ID
 * device_name: 手机型号
 */
public class LoginCodeRequest extends BaseRequest {

    public LoginCodeRequest(String phone, String smsCode, String aliId) {
        this.params.put("cmd", "user_login");
        this.params.put("mobile", phone);
        this.params.put("verify_code", smsCode);
        if (!TextUtils.isEmpty(DeviceUtils.getDeviceName())) {
            this.params.put("device_name", DeviceUtils.getDeviceName());
        }
        if (!TextUtils.isEmpty(DeviceUtils.getImei())) {
            this.params.put("imei", DeviceUtils.getImei());
        }
        if (!TextUtils.isEmpty(aliId)) {
            this.params.put("ali_id", aliId);
        }
    }

}
