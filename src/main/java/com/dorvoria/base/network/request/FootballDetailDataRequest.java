/*
 * Builds the get_match_statistics request for one match, passing the id as match_id.
 */
package com.dorvoria.base.network.request;

/**
 * 比赛详情-数据
 */
public class FootballDetailDataRequest extends BaseRequest {
    public FootballDetailDataRequest(String matchId) {
        this.params.put("cmd", "get_match_statistics");
        this.params.put("match_id", matchId);
    }
}
