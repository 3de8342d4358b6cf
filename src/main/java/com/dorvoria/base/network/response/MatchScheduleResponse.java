/*
 * Gson entity for the match schedule: resp is a list of day groups, each with a date, a display
 * label date_desc and that day's matches as DataBean. DataBean holds team names, scores and badge
 * image URLs as strings, plus numeric status and care values. care is the only field with a
 * setter, so a screen can change it in place on an item it already holds.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * 赛程：按日期分组
 */
public class MatchScheduleResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public static class RespBean {
        private String date;
        private String date_desc;
        private List<DataBean> data;

        public String getDate() {
            return date;
        }

        public String getDate_desc() {
            return date_desc;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String match_id;
            private int match_status;
            private int care;
            private String host_name;
            /**
             * Scores stay strings as sent, so nothing is parsed here and a missing key leaves
             * null.
             */
            private String host_score;
            private String away_name;
            private String away_score;
            private String match_status_desc;
            private String match_desc;
            private String host_team_image;
            private String away_team_image;

            public String getMatch_id() {
                return match_id;
            }

            public int getMatch_status() {
                return match_status;
            }

            public int getCare() {
                return care;
            }

            /**
             * Changes only this in-memory item; nothing in this class sends the new value
             * anywhere.
             */
            public void setCare(int care) {
                this.care = care;
            }

            public String getHost_name() {
                return host_name;
            }

            public String getHost_score() {
                return host_score;
            }

            public String getAway_name() {
                return away_name;
            }

            public String getAway_score() {
                return away_score;
            }

            public String getMatch_status_desc() {
                return match_status_desc;
            }

            public String getMatch_desc() {
                return match_desc;
            }

            public String getHost_team_image() {
                return host_team_image;
            }

            public String getAway_team_image() {
                return away_team_image;
            }
        }
    }
}
