/*
 * Builds the first_open_my_matches request, adding only cmd to the defaults.
 */
package com.dorvoria.base.network.request;

/**
 * 我的页面——》首次请求
 */
public class MyMatchOuterRequest extends BaseRequest {

    public MyMatchOuterRequest() {
        this.params.put("cmd", "first_open_my_matches");
    }
}
