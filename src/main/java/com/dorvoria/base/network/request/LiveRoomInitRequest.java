/*
 * Builds the init_chat_message request for a match's live room, with the match id sent as
 * match_id.
 */
package com.dorvoria.base.network.request;

/**
 * 足球直播间-初始化
 */
public class LiveRoomInitRequest extends BaseRequest {

    /**
     * @param matchId 比赛id
     */
    public LiveRoomInitRequest(String matchId) {
        this.params.put("cmd", "init_chat_message");
        this.params.put("match_id", matchId);
    }
}
