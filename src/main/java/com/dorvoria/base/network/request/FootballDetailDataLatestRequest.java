/*
 * Adds the match id under the key matchID and sets no cmd of its own.
 */
package com.dorvoria.base.network.request;

/**
 * 比赛详情-数据-最新战绩
 */
public class FootballDetailDataLatestRequest extends BaseRequest {

    public FootballDetailDataLatestRequest(String matchId) {
        this.params.put("matchID", matchId);
    }
}
