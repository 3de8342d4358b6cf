/*
 * Builds the league_page_scoreboard request for one league, sending its id as league_id.
 */
package com.dorvoria.base.network.request;

/**
 * 联赛页面-积分榜
 */
public class LeagueIntegralRequest extends BaseRequest {

    public LeagueIntegralRequest(String leagueId) {
        this.params.put("cmd", "league_page_scoreboard");
        this.params.put("league_id", leagueId);
    }
}
