/*
 * Competition-list row whose type and two labels are fixed at construction; only the
 * AreaLeaguesBean can be set later.
 */
package com.dorvoria.live.model;

import com.dorvoria.base.network.response.MatchLeagueResponse;

import adapter.entity.ItemType;

/**
 * 赛事列表的一行：类型 0 为地区行，类型 1 为联赛行（areaLeagues）。name 为地区 id，region 为地区名
 */
public class LeagueItem implements ItemType {

    private int itemType;
    private String name;
    private String region;
    private MatchLeagueResponse.RespBean.AreaLeaguesBean areaLeagues;

    /**
     * Arguments come in the order type, area id, area name; areaLeagues starts null and stays null
     * for area rows unless set.
     */
    public LeagueItem(int itemType, String name, String region) {
        this.itemType = itemType;
        this.name = name;
        this.region = region;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public MatchLeagueResponse.RespBean.AreaLeaguesBean getAreaLeagues() {
        return areaLeagues;
    }

    public void setAreaLeagues(MatchLeagueResponse.RespBean.AreaLeaguesBean areaLeagues) {
        this.areaLeagues = areaLeagues;
    }
}
