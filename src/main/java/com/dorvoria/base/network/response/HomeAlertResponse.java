/*
 * Holds a list of alert entries, each with an int type and two alert slots: alert_2 reuses
 * UpdateAppResponse.RespBean, and alert_3 is an OperateAlertBean. In this file, type is only
 * stored; no method reads it to choose between the slots. Either slot may therefore be null, one
 * may be set, or both may be set.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class HomeAlertResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    public static class RespBean {

        private int type;
        /**
         * Typed as another response's nested class, so changes to UpdateAppResponse.RespBean
         * change what this slot can carry.
         */
        private UpdateAppResponse.RespBean alert_2;
        private OperateAlertBean alert_3;

        public int getType() {
            return type;
        }

        public UpdateAppResponse.RespBean getAlert_2() {
            return alert_2;
        }

        public OperateAlertBean getAlert_3() {
            return alert_3;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setAlert_2(UpdateAppResponse.RespBean alert_2) {
            this.alert_2 = alert_2;
        }

        public void setAlert_3(OperateAlertBean alert_3) {
            this.alert_3 = alert_3;
        }

        /**
         * Alert content made of url, router and operate_id strings plus width and height floats.
         * The sizes are stored as given: nothing relates them to each other or checks that they
         * are positive, and an unset size reads as 0.0.
         */
        public static class OperateAlertBean {
            private float height;
            private String operate_id;
            private String router;
            private String url;
            private float width;

            public float getHeight() {
                return height;
            }

            public String getOperate_id() {
                return operate_id;
            }

            public String getRouter() {
                return router;
            }

            public String getUrl() {
                return url;
            }

            public float getWidth() {
                return width;
            }

            public void setHeight(float height) {
                this.height = height;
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

            public void setWidth(float width) {
                this.width = width;
            }
        }
    }
}
