/*
 * Models a team comparison reply. Its resp list reuses FootballDetailDataResponse.RespBean, so it
 * parses into the same row type as that reply.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class ComparisonTeamResponse extends BaseResponse {

    private List<FootballDetailDataResponse.RespBean> resp;

    public List<FootballDetailDataResponse.RespBean> getResp() {
        return resp;
    }

    public void setResp(List<FootballDetailDataResponse.RespBean> resp) {
        this.resp = resp;
    }
}
