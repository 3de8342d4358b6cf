/*
 * Row model for the home feed that can carry any single section of the home response. List
 * sections are kept as lists of response beans and single sections as one bean, each stored by
 * reference as passed to its setter. getItemType, required by ItemType, is what the adapter reads
 * to choose a layout, and a row fills only the slot its type shows, leaving the others null.
 */
package com.dorvoria.live.model;

import com.dorvoria.base.network.response.MainFootballHomeResponse;

import java.util.List;

import adapter.entity.ItemType;

/**
 * One row of the home list. The item type picks the layout in MainFootballAdapter, and only the
 * field that type shows is set.
 */
public class FootballHomeItem implements ItemType {
    /**
     * Layout key for this row; the no-argument constructor leaves it 0, so such a row reports type
     * 0 until setItemType is called.
     */
    private int itemType;
    /**
     * Section heading text; only the (itemType, title) constructor sets it and there is no setter,
     * so rows built any other way keep a null title.
     */
    private String title;
    /**
     * Banners and hot matches are whole lists, so one row holds every entry of its section rather
     * than one entry.
     */
    private List<MainFootballHomeResponse.RespBean.BannerListBean> bannerList;
    private List<MainFootballHomeResponse.RespBean.HotMatchesBean> hotMatches;
    private MainFootballHomeResponse.RespBean.MatchLiveBean matchLive;
    private MainFootballHomeResponse.RespBean.MatchLiveStatisticsBean matchLiveStatistics;
    private MainFootballHomeResponse.RespBean.RecentMatchesDataBean recentMatchesData;
    /**
     * Head-to-head data uses MatchesDataBean while recent matches above use RecentMatchesDataBean,
     * so the two slots cannot share a value.
     */
    private MainFootballHomeResponse.RespBean.MatchesDataBean matchHistoryBattles;
    /**
     * Scoreboard, special areas and hot leagues are lists like the banners, while the centre image
     * and top hot league below are single beans.
     */
    private List<MainFootballHomeResponse.RespBean.LeagueScoreboardBean> leagueScoreboard;
    private List<MainFootballHomeResponse.RespBean.SpecialAreasBean> specialAreas;
    private MainFootballHomeResponse.RespBean.CenterImageBean centerImage;
    private List<MainFootballHomeResponse.RespBean.HotLeaguesBean> hotLeagues;
    private MainFootballHomeResponse.RespBean.TopHotLeagueBean topHotLeague;
    /**
     * Holds one DataBean nested inside LiveNewsBean rather than the whole LiveNewsBean, so a row
     * carries a single news entry.
     */
    private MainFootballHomeResponse.RespBean.LiveNewsBean.DataBean liveNews;

    /**
     * Leaves type 0 and every slot null; the caller fills the row through the setters.
     */
    public FootballHomeItem() {
    }

    public FootballHomeItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Fixes both type and heading; every data slot stays null.
     */
    public FootballHomeItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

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

    public List<MainFootballHomeResponse.RespBean.BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MainFootballHomeResponse.RespBean.BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<MainFootballHomeResponse.RespBean.HotMatchesBean> getHotMatches() {
        return hotMatches;
    }

    public void setHotMatches(List<MainFootballHomeResponse.RespBean.HotMatchesBean> hotMatches) {
        this.hotMatches = hotMatches;
    }

    public MainFootballHomeResponse.RespBean.MatchLiveBean getMatchLive() {
        return matchLive;
    }

    public void setMatchLive(MainFootballHomeResponse.RespBean.MatchLiveBean matchLive) {
        this.matchLive = matchLive;
    }

    public MainFootballHomeResponse.RespBean.MatchLiveStatisticsBean getMatchLiveStatistics() {
        return matchLiveStatistics;
    }

    public void setMatchLiveStatistics(MainFootballHomeResponse.RespBean.MatchLiveStatisticsBean matchLiveStatistics) {
        this.matchLiveStatistics = matchLiveStatistics;
    }

    public MainFootballHomeResponse.RespBean.RecentMatchesDataBean getRecentMatchesData() {
        return recentMatchesData;
    }

    public void setRecentMatchesData(MainFootballHomeResponse.RespBean.RecentMatchesDataBean recentMatchesData) {
        this.recentMatchesData = recentMatchesData;
    }

    public MainFootballHomeResponse.RespBean.MatchesDataBean getMatchHistoryBattles() {
        return matchHistoryBattles;
    }

    public void setMatchHistoryBattles(MainFootballHomeResponse.RespBean.MatchesDataBean matchHistoryBattles) {
        this.matchHistoryBattles = matchHistoryBattles;
    }

    public List<MainFootballHomeResponse.RespBean.LeagueScoreboardBean> getLeagueScoreboard() {
        return leagueScoreboard;
    }

    public void setLeagueScoreboard(List<MainFootballHomeResponse.RespBean.LeagueScoreboardBean> leagueScoreboard) {
        this.leagueScoreboard = leagueScoreboard;
    }

    public List<MainFootballHomeResponse.RespBean.SpecialAreasBean> getSpecialAreas() {
        return specialAreas;
    }

    public void setSpecialAreas(List<MainFootballHomeResponse.RespBean.SpecialAreasBean> specialAreas) {
        this.specialAreas = specialAreas;
    }

    public MainFootballHomeResponse.RespBean.CenterImageBean getCenterImage() {
        return centerImage;
    }

    public void setCenterImage(MainFootballHomeResponse.RespBean.CenterImageBean centerImage) {
        this.centerImage = centerImage;
    }

    public List<MainFootballHomeResponse.RespBean.HotLeaguesBean> getHotLeagues() {
        return hotLeagues;
    }

    public void setHotLeagues(List<MainFootballHomeResponse.RespBean.HotLeaguesBean> hotLeagues) {
        this.hotLeagues = hotLeagues;
    }

    public MainFootballHomeResponse.RespBean.TopHotLeagueBean getTopHotLeague() {
        return topHotLeague;
    }

    public void setTopHotLeague(MainFootballHomeResponse.RespBean.TopHotLeagueBean topHotLeague) {
        this.topHotLeague = topHotLeague;
    }

    public MainFootballHomeResponse.RespBean.LiveNewsBean.DataBean getLiveNews() {
        return liveNews;
    }

    public void setLiveNews(MainFootballHomeResponse.RespBean.LiveNewsBean.DataBean liveNews) {
        this.liveNews = liveNews;
    }
}
