/*
 * Builds the live_football_list_league_group request for one league, whose id is sent as
 * league_id.
 */
package com.dorvoria.base.network.request;

/**
 * 联赛页面-轮次赛程
 */
public class LeagueDetailRequest extends BaseRequest {

    public LeagueDetailRequest(String leagueId) {
        this.params.put("cmd", "live_football_list_league_group");
        this.params.put("league_id", leagueId);
    }
}
