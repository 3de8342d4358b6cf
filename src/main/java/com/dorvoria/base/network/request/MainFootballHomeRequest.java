/*
 * Builds the live_football_home_page request; page is sent only when non-empty, so callers can
 * pass null or "" to leave it out.
 */
package com.dorvoria.base.network.request;

import android.text.TextUtils;

/**
 * 首页-足球
 */
public class MainFootballHomeRequest extends BaseRequest {

    /**
     * @param page 分页参数，为空时不传
     */
    public MainFootballHomeRequest(String page) {
        this.params.put("cmd", "live_football_home_page");
        if (!TextUtils.isEmpty(page)) {
            this.params.put("page", page);
        }
    }
}
