/*
 * Carries the match id under matchID and adds no cmd beyond the defaults.
 */
package com.dorvoria.base.network.request;

/**
 * 比赛详情-概要
 */
public class FootballDetailSummaryRequest extends BaseRequest {

    public FootballDetailSummaryRequest(String matchId) {
        this.params.put("matchID", matchId);
    }
}
