/*
 * Gson entity for the first load of my matches: one RespBean holds play and finish lists. Both
 * reuse MyMatchResponse.RespBean time groups, so both bind with the same types.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * 首次打开我的比赛：进行中和已结束两组
 */
public class MyMatchOuterResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public static class RespBean {
        private List<MyMatchResponse.RespBean> play;
        private List<MyMatchResponse.RespBean> finish;

        public List<MyMatchResponse.RespBean> getPlay() {
            return play;
        }

        public List<MyMatchResponse.RespBean> getFinish() {
            return finish;
        }
    }
}
