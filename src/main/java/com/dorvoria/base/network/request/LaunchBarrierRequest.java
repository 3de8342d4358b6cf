/*
 * Builds the live_get_launch_barrier_content request, adding only cmd to the defaults.
 */
package com.dorvoria.base.network.request;

/**
 * 启动页广告
 */
public class LaunchBarrierRequest extends BaseRequest {

    public LaunchBarrierRequest() {
        this.params.put("cmd", "live_get_launch_barrier_content");
    }
}
