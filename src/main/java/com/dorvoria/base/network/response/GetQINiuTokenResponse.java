/*
 * Holds a list of RespBean entries, each pairing an upload_token string with a domain string; both
 * are kept exactly as set, and this class neither reads nor checks them.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class GetQINiuTokenResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * The two strings are independent; the getter names keep the field's underscore, as in
     * getUpload_token.
     */
    public static class RespBean {
        private String domain;
        private String upload_token;

        public String getDomain() {
            return domain;
        }

        public String getUpload_token() {
            return upload_token;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setUpload_token(String upload_token) {
            this.upload_token = upload_token;
        }
    }
}
