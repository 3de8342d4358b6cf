/*
 * Builds a request whose only parameter of its own is the user center info command.
 */
package com.dorvoria.base.network.request;

/**
 * 获取 个人中心界面信息
 */

public class UserCenterInfoRequest extends BaseRequest {

    public UserCenterInfoRequest() {
        params.put("cmd", "live_football_user_center_info");
    }
}
