/*
 * Builds the team_contrast_info request, carrying the two team ids as host_id and away_id
 * alongside the shared default parameters.
 */
package com.dorvoria.base.network.request;

/**
 * 资料库-对阵球队Request
 */
public class ComparisonTeamRequest extends BaseRequest {

    /**
     * @param hostID 主队id
     * @param awayID 客队id
     */
    public ComparisonTeamRequest(String hostID, String awayID) {
        this.params.put("cmd", "team_contrast_info");
        this.params.put("host_id", hostID);
        this.params.put("away_id", awayID);
    }
}
