/*
 * Holds a list of RespBean entries, each pairing an image string with a router string; resp stays
 * null until assigned.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class FootballLeagueReferenceResponse extends BaseResponse{

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * The two strings are independent and unchecked, so an entry may carry an image without a
     * router, or the reverse.
     */
    public static class RespBean {
        private String image;
        private String router;

        public String getImage() {
            return image;
        }

        public String getRouter() {
            return router;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setRouter(String router) {
            this.router = router;
        }
    }
}
