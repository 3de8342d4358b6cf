/*
 * Builds the live_football_get_match_bottom_page request for one match, passing its id as
 * match_id.
 */
package com.dorvoria.base.network.request;

/**
 * 比赛详情-情报-预测
 */
public class FootballDetailForecastRequest extends BaseRequest {
    public FootballDetailForecastRequest(String matchId) {
        this.params.put("cmd", "live_football_get_match_bottom_page");
        this.params.put("match_id", matchId);
    }
}
