/*
 * Models a head-to-head history reply. Unlike the list-based replies, resp is a single object that
 * holds a list of past match rows and a statistic block with counts and texts for home wins, draws
 * and away wins. Field names such as matchID and hostName match the JSON keys exactly, because
 * nothing here renames them.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class FootballDetailDataHistoryResponse extends BaseResponse {

    /**
     * A single object, not a list, so callers read getResp() directly. It is null when the key is
     * missing.
     */
    private RespBean resp;

    public RespBean getResp() {
        return resp;
    }

    public void setResp(RespBean resp) {
        this.resp = resp;
    }

    /**
     * Holds the rows and the summary, which arrive together in one object.
     */
    public static class RespBean {
        /**
         * The past matches, one DataBean each; this list is null when the key is absent.
         */
        private List<DataBean> data;
        /**
         * A summary of the matches; nothing here checks that its counts agree with the size of
         * data.
         */
        private StatisticBean statistic;

        public List<DataBean> getData() {
            return data;
        }

        public StatisticBean getStatistic() {
            return statistic;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setStatistic(StatisticBean statistic) {
            this.statistic = statistic;
        }

        /**
         * One past match. Every field is a string, score included, so a score such as "2:1" is
         * kept as text and is not parsed into numbers.
         */
        public static class DataBean {
            private String awayName;
            private String hostName;
            private String matchDesc;
            /**
             * The capital ID matters: Gson matches field names case-sensitively, so a key matchId
             * would not fill this field.
             */
            private String matchID;
            /**
             * Kept as the raw string from the reply; it is not parsed into a date or time type
             * here.
             */
            private String matchTime;
            /**
             * A route string passed through as is.
             */
            private String router;
            private String score;

            public String getAwayName() {
                return awayName;
            }

            public String getHostName() {
                return hostName;
            }

            public String getMatchDesc() {
                return matchDesc;
            }

            public String getMatchID() {
                return matchID;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public String getRouter() {
                return router;
            }

            public String getScore() {
                return score;
            }

            public void setAwayName(String awayName) {
                this.awayName = awayName;
            }

            public void setHostName(String hostName) {
                this.hostName = hostName;
            }

            public void setMatchDesc(String matchDesc) {
                this.matchDesc = matchDesc;
            }

            public void setMatchID(String matchID) {
                this.matchID = matchID;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        /**
         * The three result counts, each paired with a text for display.
         */
        public static class StatisticBean {
            /**
             * The desc strings sit alongside the counts and stay null if absent; nothing links
             * each text to its number.
             */
            private String awayDesc;
            /**
             * The counts are ints and default to 0 when their keys are missing. A total such as 3
             * + 1 + 2 = 6 is not stored here, so callers have to add it up themselves.
             */
            private int awayNum;
            private String drawDesc;
            private int drawNum;
            private String homeDesc;
            private int homeNum;

            public String getAwayDesc() {
                return awayDesc;
            }

            public int getAwayNum() {
                return awayNum;
            }

            public String getDrawDesc() {
                return drawDesc;
            }

            public int getDrawNum() {
                return drawNum;
            }

            public String getHomeDesc() {
                return homeDesc;
            }

            public int getHomeNum() {
                return homeNum;
            }

            public void setAwayDesc(String awayDesc) {
                this.awayDesc = awayDesc;
            }

            public void setAwayNum(int awayNum) {
                this.awayNum = awayNum;
            }

            public void setDrawDesc(String drawDesc) {
                this.drawDesc = drawDesc;
            }

            public void setDrawNum(int drawNum) {
                this.drawNum = drawNum;
            }

            public void setHomeDesc(String homeDesc) {
                this.homeDesc = homeDesc;
            }

            public void setHomeNum(int homeNum) {
                this.homeNum = homeNum;
            }
        }
    }
}
