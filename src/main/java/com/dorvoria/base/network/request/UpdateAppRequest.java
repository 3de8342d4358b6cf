/*
 * Builds a latest-version check request that sends the caller's version code string as given.
 */
package com.dorvoria.base.network.request;

/**
 * 获取app更新信息
 */

public class UpdateAppRequest extends BaseRequest {

    public UpdateAppRequest(String versionCode) {
        params.put("cmd", "check_latest_version");
        params.put("version_code", versionCode);
    }
}
