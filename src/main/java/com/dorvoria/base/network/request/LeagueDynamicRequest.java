/*
 * Builds the league_dynamic request, adding the given league id as league_id.
 */
package com.dorvoria.base.network.request;

/**
 * 联赛动态
 */
public class LeagueDynamicRequest extends BaseRequest {

    public LeagueDynamicRequest(String leagueId) {
        this.params.put("cmd", "league_dynamic");
        this.params.put("league_id", leagueId);
    }
}
