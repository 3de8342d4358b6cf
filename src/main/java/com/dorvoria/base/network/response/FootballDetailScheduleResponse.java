/*
 * Holds the recent and upcoming fixture lists for both sides of a football match. Each RespBean
 * has one MatchScheduleBean per side. A MatchScheduleBean carries a description, a list of
 * DataBean rows and an itemType. Both schedule classes implement ItemType, so headers and rows can
 * be placed in one adapter list. Fields are only stored and returned, and itemType stays 0 unless
 * setItemType is called.
 */
package com.dorvoria.base.network.response;

import adapter.entity.ItemType;

import java.util.List;

public class FootballDetailScheduleResponse extends BaseResponse{

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    public static class RespBean {

        /**
         * The host and away schedules share one class, so code written for one side works for the
         * other. Either side may still be null.
         */
        private MatchScheduleBean away_match_schedule;
        private MatchScheduleBean host_match_schedule;

        public MatchScheduleBean getAway_match_schedule() {
            return away_match_schedule;
        }

        public MatchScheduleBean getHost_match_schedule() {
            return host_match_schedule;
        }

        public void setAway_match_schedule(MatchScheduleBean away_match_schedule) {
            this.away_match_schedule = away_match_schedule;
        }

        public void setHost_match_schedule(MatchScheduleBean host_match_schedule) {
            this.host_match_schedule = host_match_schedule;
        }

        /**
         * getItemType only returns whatever was last set, so a header gets a distinct layout only
         * if code calls setItemType with a different value than the one used for its rows.
         */
        public static class MatchScheduleBean implements ItemType {

            private String desc;
            /**
             * The rows stay in a nested list here. To show them under the header, a caller must
             * copy them into the flat adapter list itself.
             */
            private List<DataBean> data;
            /**
             * Defaults to 0 when never set. A header and rows that were never assigned a type both
             * report 0.
             */
            private int itemType;
            public List<DataBean> getData() {
                return data;
            }

            public String getDesc() {
                return desc;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            /**
             * No check is made on the value, so passing the row type here would make the header
             * render with the row layout.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * The row type also implements ItemType, so a schedule header and its rows can
             * sit in one List<MultiItemEntity>. Two objects that both report the same itemType get
             * the same layout.
             */
            public static class DataBean implements ItemType{

                private String away_name;
                private String host_name;
                private String league;
                private String match_desc;
                private String match_id;
                private String match_time;
                private String score;
                private String time_desc;
                private String router;
                /**
                 * Independent of the enclosing MatchScheduleBean's itemType. Each row must have
                 * its own value set.
                 */
                private int itemType;
                /**
                 * A second time string kept apart from match_time and time_desc. Nothing derives
                 * any of the three from the others.
                 */
                private String match_time_detail;

                public String getAway_name() {
                    return away_name;
                }

                public String getHost_name() {
                    return host_name;
                }

                @Override
                public int getItemType() {
                    return itemType;
                }

                public String getLeague() {
                    return league;
                }

                public String getMatch_desc() {
                    return match_desc;
                }

                public String getMatch_id() {
                    return match_id;
                }

                public String getMatch_time() {
                    return match_time;
                }

                public String getMatch_time_detail() {
                    return match_time_detail;
                }

                public String getRouter() {
                    return router;
                }

                public String getScore() {
                    return score;
                }

                public String getTime_desc() {
                    return time_desc;
                }

                public void setAway_name(String away_name) {
                    this.away_name = away_name;
                }

                public void setHost_name(String host_name) {
                    this.host_name = host_name;
                }

                /**
                 * Like the header setter, this accepts any int. The value must match the type the
                 * adapter expects for rows.
                 */
                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setLeague(String league) {
                    this.league = league;
                }

                public void setMatch_desc(String match_desc) {
                    this.match_desc = match_desc;
                }

                public void setMatch_id(String match_id) {
                    this.match_id = match_id;
                }

                public void setMatch_time(String match_time) {
                    this.match_time = match_time;
                }

                public void setMatch_time_detail(String match_time_detail) {
                    this.match_time_detail = match_time_detail;
                }

                public void setRouter(String router) {
                    this.router = router;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setTime_desc(String time_desc) {
                    this.time_desc = time_desc;
                }
            }
        }
    }
}
