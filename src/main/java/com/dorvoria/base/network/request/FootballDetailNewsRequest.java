/*
 * Builds the get_match_sports_news request for one match, with its id sent as match_id.
 */
package com.dorvoria.base.network.request;

/**
 * 比赛详情-资讯
 */

public class FootballDetailNewsRequest extends BaseRequest {

    public FootballDetailNewsRequest(String matchId) {
        this.params.put("cmd", "get_match_sports_news");
        this.params.put("match_id", matchId);
    }
}
