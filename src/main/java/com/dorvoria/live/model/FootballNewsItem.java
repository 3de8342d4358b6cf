/*
 * News-list row with a settable type and one slot per kind of content; which slot is read depends
 * on getItemType, and the others stay null. There is no constructor taking the type, so a row
 * never given setItemType reports type 0.
 */
package com.dorvoria.live.model;

import adapter.entity.ItemType;

import com.dorvoria.base.network.response.FootballNewsResponse;

import java.util.List;

/**
 * 资讯列表的一行：0 Banner，1 今日热点标题，2 单图，3 三图，4 大图
 */
public class FootballNewsItem implements ItemType {

    private int itemType;
    private String title;
    /**
     * Holds the whole banner list in one row, stored by reference, so later changes to that list
     * show through this row.
     */
    private List<FootballNewsResponse.RespBean.BannerUrlsBean> bannerUrls;
    private FootballNewsResponse.RespBean.TodayHotNewsBean todayHotNews;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FootballNewsResponse.RespBean.BannerUrlsBean> getBannerUrls() {
        return bannerUrls;
    }

    public void setBannerUrls(List<FootballNewsResponse.RespBean.BannerUrlsBean> bannerUrls) {
        this.bannerUrls = bannerUrls;
    }

    public FootballNewsResponse.RespBean.TodayHotNewsBean getTodayHotNews() {
        return todayHotNews;
    }

    public void setTodayHotNews(FootballNewsResponse.RespBean.TodayHotNewsBean todayHotNews) {
        this.todayHotNews = todayHotNews;
    }
}
