/*
 * Builds the report_user_chat_message request: the match id goes as match_id, the message id under
 * the key message, and the reported user as reported_user_id.
 */
package com.dorvoria.base.network.request;

/**
 * 直播室-聊天室举报功能
 */
public class LiveRoomReportRequest extends BaseRequest {

    public LiveRoomReportRequest(String match_id, String message_id, String reported_user_id) {
        this.params.put("cmd", "report_user_chat_message");
        this.params.put("match_id", match_id);
        this.params.put("message", message_id);
        this.params.put("reported_user_id", reported_user_id);
    }
}
