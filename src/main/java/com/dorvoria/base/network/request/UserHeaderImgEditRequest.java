/*
 * Builds a head image change request that puts the given image URL into the parameters as passed.
 */
package com.dorvoria.base.network.request;

/**
 * 修改用户头像
 */

public class UserHeaderImgEditRequest extends BaseRequest {

    public UserHeaderImgEditRequest(String headImgUrl) {
        params.put("cmd", "change_user_head_img_url");
        params.put("head_img_url", headImgUrl);
    }
}
