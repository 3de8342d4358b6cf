/*
 * Gson entity for league news items. Each RespBean carries the publish time and date as strings,
 * an HTML content body and a router value. The fields bind by their JSON key names and have no
 * setters.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * 联赛动态：content 为 HTML
 */
public class LeagueDynamicResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public static class RespBean {
        private String publish_time;
        private String publish_date;
        private String content;
        private String router;

        public String getPublish_time() {
            return publish_time;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public String getContent() {
            return content;
        }

        public String getRouter() {
            return router;
        }
    }
}
