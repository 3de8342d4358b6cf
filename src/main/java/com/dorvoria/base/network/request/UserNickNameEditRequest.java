/*
 * Builds a nickname change request; Uri.encode percent-escapes the nickname, so spaces and
 * non-ASCII text are sent as escapes.
 */
package com.dorvoria.base.network.request;

import android.net.Uri;

/**
 * 修改用户昵称
 */

public class UserNickNameEditRequest extends BaseRequest {

    public UserNickNameEditRequest(String nickName) {
        params.put("cmd", "change_user_nickname");
        params.put("nickname", Uri.encode(nickName));
    }
}
