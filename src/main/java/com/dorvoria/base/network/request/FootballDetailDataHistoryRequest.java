/*
 * Sends only matchID on top of the defaults and sets no cmd of its own.
 */
package com.dorvoria.base.network.request;

/**
 * 比赛详情-数据-历史交战
 */
public class FootballDetailDataHistoryRequest extends BaseRequest {

    public FootballDetailDataHistoryRequest(String matchId) {
        this.params.put("matchID", matchId);
    }
}
