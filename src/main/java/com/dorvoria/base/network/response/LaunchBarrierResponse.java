/*
 * Holds a list of RespBean entries, each with two ints, barrier_state and barrier_time_h, and a
 * string unbarrier_url, all stored without checks.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class LaunchBarrierResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * Gives no meaning to particular barrier_state numbers and does not combine barrier_time_h
     * with any clock; absent ints read as 0 and an absent url as null.
     */
    public static class RespBean {
        private int barrier_state;
        private int barrier_time_h;
        private String unbarrier_url;

        public int getBarrier_state() {
            return barrier_state;
        }

        public int getBarrier_time_h() {
            return barrier_time_h;
        }

        public String getUnbarrier_url() {
            return unbarrier_url;
        }

        public void setBarrier_state(int barrier_state) {
            this.barrier_state = barrier_state;
        }

        public void setBarrier_time_h(int barrier_time_h) {
            this.barrier_time_h = barrier_time_h;
        }

        public void setUnbarrier_url(String unbarrier_url) {
            this.unbarrier_url = unbarrier_url;
        }
    }
}
