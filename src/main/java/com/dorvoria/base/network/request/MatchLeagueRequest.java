/*
 * Builds the live_football_league_page request for paging the league list. last_area_id and
 * last_league_id are optional cursors, each added only when non-empty, so passing null for both
 * sends the request with no cursor at all.
 */
package com.dorvoria.base.network.request;

import android.text.TextUtils;

/**
 * 联赛列表
 */
public class MatchLeagueRequest extends BaseRequest {

    /**
     * 参数：
     * cmd：string 固定
     * last_area_id：string (选填，最后一个地区ID)
     * last_league_id：string (选填，最后一个联赛ID)
     */
    public MatchLeagueRequest(String last_area_id, String last_league_id) {
        this.params.put("cmd", "live_football_league_page");
        if (!TextUtils.isEmpty(last_area_id)) {
            this.params.put("last_area_id", last_area_id);
        }
        if (!TextUtils.isEmpty(last_league_id)) {
            this.params.put("last_league_id", last_league_id);
        }
    }
}
