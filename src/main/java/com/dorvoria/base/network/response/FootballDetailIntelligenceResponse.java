/*
 * Carries pre-match news text for both sides of a football match. The response wraps a list of
 * RespBean, and each RespBean holds the two team names and one list of text lines per team. The
 * accessors only store and return values, so anything unset reads as null.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class FootballDetailIntelligenceResponse extends BaseResponse{

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    public static class RespBean {

        private String away_team_name;
        private String host_team_name;
        /**
         * These lists are held by reference. Either list can be null or empty regardless of
         * whether the matching team name is set.
         */
        private List<String> away_news;
        private List<String> host_news;

        public List<String> getAway_news() {
            return away_news;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public List<String> getHost_news() {
            return host_news;
        }

        public String getHost_team_name() {
            return host_team_name;
        }

        public void setAway_news(List<String> away_news) {
            this.away_news = away_news;
        }

        public void setAway_team_name(String away_team_name) {
            this.away_team_name = away_team_name;
        }

        public void setHost_news(List<String> host_news) {
            this.host_news = host_news;
        }

        public void setHost_team_name(String host_team_name) {
            this.host_team_name = host_team_name;
        }
    }
}
