/*
 * Builds the home_alert request, which adds only cmd to the defaults.
 */
package com.dorvoria.base.network.request;

/**
 * 首页弹窗请求
 */
public class HomeAlertRequest extends BaseRequest {

    public HomeAlertRequest() {
        this.params.put("cmd", "home_alert");
    }
}
