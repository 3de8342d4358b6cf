/*
 * Builds a request whose only parameter of its own is the system config command.
 */
package com.dorvoria.base.network.request;

/**
 * 获取系统配置
 */

public class SystemParamsRequest extends BaseRequest {

    public SystemParamsRequest() {
        params.put("cmd", "get_system_params");
    }
}
