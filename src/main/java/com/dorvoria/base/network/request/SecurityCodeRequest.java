/*
 * Builds the send_verify_code request, sending the phone number as mobile.
 */
package com.dorvoria.base.network.request;

/**
 * 获取验证码
 */
public class SecurityCodeRequest extends BaseRequest {

    public SecurityCodeRequest(String phone) {
        this.params.put("cmd", "send_verify_code");
        this.params.put("mobile", phone);
    }

}
