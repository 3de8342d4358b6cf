/*
 * Builds the live_football_news_tags request, which adds only a cmd to the defaults.
 */
package com.dorvoria.base.network.request;

/**
 * 足球首页-资讯 获取当前tag列表
 */
public class FootballNewsTagRequest extends BaseRequest {

    public FootballNewsTagRequest() {
        this.params.put("cmd", "live_football_news_tags");
    }
}
