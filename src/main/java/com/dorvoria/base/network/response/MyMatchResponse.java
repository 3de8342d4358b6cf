/*
 * Gson entity for my matches, grouped by time: each RespBean has a time, a display string and
 * DataBean matches. DataBean implements ItemType, so a flattened list of them can feed
 * BaseMultiItemAdapter, whose getItemType picks the layout. Besides the JSON fields it carries
 * date, headerDate and itemType, set on the client. The two-argument constructor builds a header
 * row that holds only those two values.
 */
package com.dorvoria.base.network.response;

import adapter.entity.ItemType;
import java.util.List;

/**
 * 我的比赛：按时间分组；date、headerDate、itemType 只在客户端使用
 */
public class MyMatchResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public static class RespBean {
        private String time;
        private String time_str;
        private List<DataBean> data;

        public String getTime() {
            return time;
        }

        public String getTime_str() {
            return time_str;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements ItemType {
            private String match_id;
            private String host_name;
            private String away_name;
            private String host_score;
            private String away_score;
            private int match_status;
            private String live_desc;
            private String match_time;
            private String match_desc;
            private String host_team_image;
            private String away_team_image;
            private String date;
            private String headerDate;
            /**
             * If the JSON has no itemType key, Gson leaves it 0, the same type a date header uses.
             * A bound match row must therefore get its own type through setItemType before
             * display, and each type in use needs a layout registered with addItemType.
             */
            private int itemType;

            public DataBean() {
            }

            /** 日期头：itemType 0 */
            public DataBean(int itemType, String headerDate) {
                this.itemType = itemType;
                this.headerDate = headerDate;
            }

            public String getMatch_id() {
                return match_id;
            }

            public String getHost_name() {
                return host_name;
            }

            public String getAway_name() {
                return away_name;
            }

            public String getHost_score() {
                return host_score;
            }

            public String getAway_score() {
                return away_score;
            }

            public int getMatch_status() {
                return match_status;
            }

            public String getLive_desc() {
                return live_desc;
            }

            public String getMatch_time() {
                return match_time;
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

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getHeaderDate() {
                return headerDate;
            }

            public int getItemType() {
                return itemType;
            }

            /**
             * BaseMultiItemAdapter reads getItemType whenever a row's view type is asked for, so a
             * change here alters the layout picked the next time the row is rebound.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
