/*
 * Asks for an upload token with cmd get_qiniu_upload_token_new and no other parameters.
 */
package com.dorvoria.base.network.request;

/**
 * 获取七牛上传token
 */
public class GetQiNiuTokenRequest extends BaseRequest {

    public GetQiNiuTokenRequest() {
        this.params.put("cmd", "get_qiniu_upload_token_new");
    }
}
