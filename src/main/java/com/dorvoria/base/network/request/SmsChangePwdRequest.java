/*
 * Builds the parameters for a password reset by SMS code: the command, mobile and code are always
 * sent, and the new password is encrypted and added only when it is not empty.
 */
package com.dorvoria.base.network.request;

import android.text.TextUtils;

import com.drasalia.utils.EncryptUtils;

/**
 * 验证码修改密码
 */

public class SmsChangePwdRequest extends BaseRequest {

    public SmsChangePwdRequest(String mobile, String verifyCode, String newPassword) {
        params.put("cmd", "sms_reset_pwd");
        params.put("mobile", mobile);
        params.put("verify_code", verifyCode);
        if (!TextUtils.isEmpty(newPassword)) {
            params.put("new_password", EncryptUtils.encrypt(newPassword));
        }
    }
}
