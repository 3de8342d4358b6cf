/*
 * Requests all leagues with cmd list_leagues and no further parameters beyond the defaults.
 */
package com.dorvoria.base.network.request;

/**
 * 全部联赛
 * 参数： cmd: list_leagues
 */
public class LeagueListRequest extends BaseRequest {

    public LeagueListRequest() {
        this.params.put("cmd", "list_leagues");
    }
}
