/*
 * Builds the player_contrast_info request, which sends two player ids as host_player and
 * away_player on top of the defaults from BaseRequest.
 */
package com.dorvoria.base.network.request;

/**
 * 资料库-对阵球员Request
 */
public class ComparisonPlayerRequest extends BaseRequest {

    /**
     * @param hostPlayerID 主队球员id
     * @param awayPlayerID 客队球员id
     */
    public ComparisonPlayerRequest(String hostPlayerID, String awayPlayerID) {
        this.params.put("cmd", "player_contrast_info");
        this.params.put("host_player", hostPlayerID);
        this.params.put("away_player", awayPlayerID);
    }
}
