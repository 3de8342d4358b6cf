/*
 * Builds the close_operate_info request, adding the given advert id as operate_id to the default
 * parameters.
 */
package com.dorvoria.base.network.request;

/**
 * 关闭广告
 * 参数：operate_id：字符串，广告ID
 */
public class CloseAdvertRequest extends BaseRequest {

    public CloseAdvertRequest(String operateID) {
        params.put("cmd", "close_operate_info");
        params.put("operate_id", operateID);
    }

}
