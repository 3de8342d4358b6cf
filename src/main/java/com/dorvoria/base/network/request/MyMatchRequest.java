/*
 * Builds the live_football_get_user_matches request, always sending type and last_time, even when
 * last_time is empty or null.
 */
package com.dorvoria.base.network.request;

/**
 * 我的页面
 */
public class MyMatchRequest extends BaseRequest {

    /**
     * type：操作标识
     * last_time: 最后一场比赛的时间（比赛时间）
     */
    public MyMatchRequest(String type, String last_time) {
        this.params.put("cmd", "live_football_get_user_matches");
        this.params.put("type", type);
        this.params.put("last_time", last_time);
    }
}
