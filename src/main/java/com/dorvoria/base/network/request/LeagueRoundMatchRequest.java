/*
 * Builds the live_football_list_league_group_matches request for one round group, whose id is sent
 * as group_id.
 */
package com.dorvoria.base.network.request;

/**
 * 联赛详情-轮次查询赛程
 */
public class LeagueRoundMatchRequest extends BaseRequest {

    public LeagueRoundMatchRequest(String groupId) {
        this.params.put("cmd", "live_football_list_league_group_matches");
        this.params.put("group_id", groupId);
    }
}
