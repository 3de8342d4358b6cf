/*
 * Builds the get_home_operate_info request with no parameters beyond cmd and the defaults.
 */
package com.dorvoria.base.network.request;

/**
 * 首页运营信息
 */
public class HomeOperateRequest extends BaseRequest {

    public HomeOperateRequest() {
        this.params.put("cmd", "get_home_operate_info");
    }
}
