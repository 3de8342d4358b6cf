/*
 * Builds the live_football_match_schedule request. tag and type are always sent. last_match_id and
 * last_date mark the last match already loaded and are each added only when non-empty, so an
 * initial query can pass null for both.
 */
package com.dorvoria.base.network.request;

import android.text.TextUtils;

/**
 * 赛程——》赛程、赛果、直播
 */
public class MatchScheduleRequest extends BaseRequest {

    /**
     * @param tag 内容分类
     * @param type 操作标识
     * @param last_date 最后一场比赛的时间（选填）
     * @param last_match_id 最后一场比赛id（选填）
     */
    public MatchScheduleRequest(String tag, String type, String last_date, String last_match_id) {
        this.params.put("cmd", "live_football_match_schedule");
        this.params.put("tag", tag);
        this.params.put("type", type);
        if (!TextUtils.isEmpty(last_match_id)){
            this.params.put("last_match_id", last_match_id);}
        if (!TextUtils.isEmpty(last_date)){
            this.params.put("last_date", last_date);}
    }
}
