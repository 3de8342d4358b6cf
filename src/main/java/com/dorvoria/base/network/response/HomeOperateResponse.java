/*
 * Holds a list of RespBean entries whose only content is an OperateFloatBean, which stores
 * operate_id, router and url as plain strings. getOperate_float() returns null for an entry
 * without one, so check it before reading its strings.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class HomeOperateResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    public static class RespBean {

        private OperateFloatBean operate_float;

        public OperateFloatBean getOperate_float() {
            return operate_float;
        }

        public void setOperate_float(OperateFloatBean operate_float) {
            this.operate_float = operate_float;
        }

        /**
         * Has the same three string fields as OperateAlertBean in HomeAlertResponse but no width
         * or height; the two are separate types and cannot be assigned to each other.
         */
        public static class OperateFloatBean {
            private String operate_id;
            private String router;
            private String url;

            public String getOperate_id() {
                return operate_id;
            }

            public String getRouter() {
                return router;
            }

            public String getUrl() {
                return url;
            }

            public void setOperate_id(String operate_id) {
                this.operate_id = operate_id;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
