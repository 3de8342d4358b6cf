/*
 * Builds the create_pwd request; a non-empty password is encrypted and sent twice, as password and
 * re_password, while an empty or null one sends neither key.
 */
package com.dorvoria.base.network.request;

import android.text.TextUtils;

import com.drasalia.utils.EncryptUtils;

/**
 * 设置登录密码
 * 参数：password、re_password：加密后的登录密码，为空时不传
 */
public class CreatePwdRequest extends BaseRequest {


    public CreatePwdRequest(String pwd) {
        this.params.put("cmd", "create_pwd");
        if (!TextUtils.isEmpty(pwd)) {
            this.params.put("password", EncryptUtils.encrypt(pwd));
            this.params.put("re_password", EncryptUtils.encrypt(pwd));
        }
    }
}
