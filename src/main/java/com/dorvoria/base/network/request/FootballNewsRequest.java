/*
 * Builds the live_football_news_page request, sending the tab id as tag_id and the news id as
 * last_news_id.
 */
package com.dorvoria.base.network.request;

/**
 * 足球首页-资讯
 */
public class FootballNewsRequest extends BaseRequest {

    public FootballNewsRequest(String tabId, String newsId) {
        this.params.put("cmd", "live_football_news_page");
        this.params.put("last_news_id", newsId);
        this.params.put("tag_id", tabId);
    }
}
