/*
 * Gson entity whose resp is a plain list of strings rather than objects.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * 发送短信验证码：resp 第一条为提示文字
 */
public class SecurityCodeResponse extends BaseResponse {

    private List<String> resp;

    public List<String> getResp() {
        return resp;
    }
}
