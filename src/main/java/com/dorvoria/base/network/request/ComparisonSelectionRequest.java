/*
 * Sends a caller-chosen cmd with an optional season_id; an empty or null season id leaves that key
 * out entirely rather than sending it blank.
 */
package com.dorvoria.base.network.request;

import android.text.TextUtils;

/**
 * 资料库－国家队、各联赛分组Request
 *
 * cmd 由调用方传入
 * season_id 赛季id；为空时不传
 */
public class ComparisonSelectionRequest extends BaseRequest {

    public ComparisonSelectionRequest(String cmd, String season_id) {
        this.params.put("cmd", cmd);
        if (!TextUtils.isEmpty(season_id)) {
            this.params.put("season_id", season_id);
        }
    }
}
