/*
 * Builds the user_pwd_login request from the mobile number, the encrypted password when one is
 * given, and the device name, which unlike the code login is added unconditionally.
 */
package com.dorvoria.base.network.request;

import android.text.TextUtils;

import com.drasalia.utils.DeviceUtils;
import com.drasalia.utils.EncryptUtils;

/**
 * 密码登录
 */
public class LoginPwdRequest extends BaseRequest {

    public LoginPwdRequest(String phone, String pwd) {
        this.params.put("cmd", "user_pwd_login");
        this.params.put("mobile", phone);
        if (!TextUtils.isEmpty(pwd)) {
            this.params.put("password", EncryptUtils.encrypt(pwd));
        }
        this.params.put("device_name", DeviceUtils.getDeviceName());
    }

}
