/*
 * Builds the collect_match request, sending the given match id as match_id.
 */
package com.dorvoria.base.network.request;

public class MatchCollectRequest extends BaseRequest {

    /**
     * 比赛收藏
     */
    public MatchCollectRequest(String match_id, String type) {
        this.params.put("cmd", "collect_match");
        this.params.put("match_id", match_id);
    }

}
