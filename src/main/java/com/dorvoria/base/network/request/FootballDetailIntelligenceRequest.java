/*
 * Builds the get_bottom_match_news request for one match, with its id sent as match_id.
 */
package com.dorvoria.base.network.request;

/**
 * 比赛详情-情报
 */
public class FootballDetailIntelligenceRequest extends BaseRequest {
    public FootballDetailIntelligenceRequest(String match_id) {
        this.params.put("cmd", "get_bottom_match_news");
        this.params.put("match_id", match_id);
    }
}
