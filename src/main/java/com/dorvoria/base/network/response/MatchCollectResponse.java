/*
 * Wraps a list of collect results, each pairing a collect_msg string with an int collect_status,
 * and the list is null until set.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class MatchCollectResponse extends BaseResponse {
    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    public static class RespBean {

        private String collect_msg;
        /**
         * Reads 0 until setCollect_status is called, and this class gives the value no meaning.
         */
        private int collect_status;

        public String getCollect_msg() {
            return collect_msg;
        }

        public void setCollect_msg(String collectMsg) {
            this.collect_msg = collectMsg;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(int collectStatus) {
            this.collect_status = collectStatus;
        }
    }
}
