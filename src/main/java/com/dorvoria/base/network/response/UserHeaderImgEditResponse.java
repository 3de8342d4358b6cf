/*
 * Gson entity for the avatar change result; resp holds RespBean items, each carrying the new
 * header image value as a string.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * 修改头像
 */
public class UserHeaderImgEditResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public static class RespBean {
        private String user_header_img;

        public String getUser_header_img() {
            return user_header_img;
        }
    }
}
