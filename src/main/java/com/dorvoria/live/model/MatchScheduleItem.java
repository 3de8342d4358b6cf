/*
 * Mutable schedule-list row where nothing is checked: the builder must set the type and the fields
 * that type uses. Fields outside that type stay null, and a row never given a type reads as 0, the
 * date-row type.
 */
package com.dorvoria.live.model;

import com.dorvoria.base.network.response.MatchScheduleResponse;

import adapter.entity.ItemType;

/**
 * 赛程列表的一行：类型 0 为日期行（date、weekday），类型 1 为比赛行（date、matchData）
 */
public class MatchScheduleItem implements ItemType {

    private int itemType;
    private String date;
    private String weekday;
    private MatchScheduleResponse.RespBean.DataBean matchData;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public MatchScheduleResponse.RespBean.DataBean getMatchData() {
        return matchData;
    }

    public void setMatchData(MatchScheduleResponse.RespBean.DataBean matchData) {
        this.matchData = matchData;
    }
}
