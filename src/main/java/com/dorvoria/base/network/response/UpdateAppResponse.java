/*
 * Gson entity for the update check: resp holds RespBean entries with the version number,
 * description, download URL, notice text and two int flags, is_force and if_alert. There are only
 * getters, so the values are read as delivered.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * 版本更新：resp 为空表示已是最新版本
 */
public class UpdateAppResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public static class RespBean {
        private String version_num;
        private String version_desc;
        private String download_url;
        private int is_force;
        private String notify;
        private int if_alert;

        public String getVersion_num() {
            return version_num;
        }

        public String getVersion_desc() {
            return version_desc;
        }

        public String getDownload_url() {
            return download_url;
        }

        public int getIs_force() {
            return is_force;
        }

        public String getNotify() {
            return notify;
        }

        public int getIf_alert() {
            return if_alert;
        }
    }
}
