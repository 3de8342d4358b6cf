/*
 * Builds the live_football_league_bottom_page request for one league, passing its id as league_id.
 */
package com.dorvoria.base.network.request;

/**
 * 联赛详情头部
 */
public class LeagueDetailTopRequest extends BaseRequest {

    public LeagueDetailTopRequest(String leagueId) {
        this.params.put("cmd", "live_football_league_bottom_page");
        this.params.put("league_id", leagueId);
    }
}
