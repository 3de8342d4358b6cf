/*
 * Builds the league_reference request, sending the given league id as league_id.
 */
package com.dorvoria.base.network.request;

/**
 * 联赛详情
 */
public class LeagueReferenceRequest extends BaseRequest {

    public LeagueReferenceRequest(String leagueId) {
        this.params.put("cmd", "league_reference");
        this.params.put("league_id", leagueId);
    }
}
