/*
 * Builds the live_football_match_bottom_schedule request for one match, sending its id as
 * match_id.
 */
package com.dorvoria.base.network.request;

/**
 * 比赛详情-情报-赛程
 */
public class FootballDetailScheduleRequest extends BaseRequest {
    public FootballDetailScheduleRequest(String matchId) {
        this.params.put("cmd", "live_football_match_bottom_schedule");
        this.params.put("match_id", matchId);
    }
}
