/*
 * Gson entity for the news tag list: resp holds one RespBean per tag, read through getters only.
 * Field names match the JSON keys, so renaming a field breaks binding.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * 资讯标签：type 1 为快讯
 */
public class FootballNewsTagResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public static class RespBean {
        private String tag_id;
        private String name;
        private int type;
        private int is_default;

        public String getTag_id() {
            return tag_id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
