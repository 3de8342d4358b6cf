/*
 * Builds the post_chat_message request, sending the match id as match_id and the text to post as
 * message.
 */
package com.dorvoria.base.network.request;

/**
 * 足球直播间-发送消息
 */
public class LiveRoomSendMsgRequest extends BaseRequest {

    /**
     * @param matchId  比赛id
     * @param msgEntry 发送的消息内容
     */
    public LiveRoomSendMsgRequest(String matchId, String msgEntry) {
        this.params.put("cmd", "post_chat_message");
        this.params.put("match_id", matchId);
        this.params.put("message", msgEntry);
    }
}
