/*
 * Builds the get_match_live_datas request, sending the given match id as match_id.
 */
package com.dorvoria.base.network.request;

/**
 * 比赛详情-直播
 */
public class FootballDetailLiveRequest extends BaseRequest {
    public FootballDetailLiveRequest(String matchId) {
        this.params.put("cmd", "get_match_live_datas");
        this.params.put("match_id", matchId);
    }
}
