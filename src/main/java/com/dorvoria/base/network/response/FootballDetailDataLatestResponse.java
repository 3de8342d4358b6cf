/*
 * Models a reply with recent matches for both sides. resp holds one MatchBean for the host and one
 * for the away side, and each holds a title and that side's match rows. Both MatchBean and its
 * DataBean implement ItemType, so a block header and its rows can go into one multi-type list.
 * Their itemType fields are not set from the expected keys, so callers assign them.
 */
package com.dorvoria.base.network.response;

import adapter.entity.ItemType;

import java.util.List;

public class FootballDetailDataLatestResponse extends BaseResponse {

    /**
     * A single object, not a list. It is null when the reply has no resp key.
     */
    private RespBean resp;

    public RespBean getResp() {
        return resp;
    }

    public void setResp(RespBean resp) {
        this.resp = resp;
    }

    /**
     * Holds exactly two blocks, host and away, in fields named for them, not in a list.
     */
    public static class RespBean {
        /**
         * Both fields use the same MatchBean type, so the host and away blocks parse the same way;
         * either one can be null on its own.
         */
        private MatchBean away;
        private MatchBean host;

        public MatchBean getAway() {
            return away;
        }

        public MatchBean getHost() {
            return host;
        }

        public void setAway(MatchBean away) {
            this.away = away;
        }

        public void setHost(MatchBean host) {
            this.host = host;
        }

        /**
         * One side's block. It implements ItemType so it can share a multi-type list with
         * its own match rows.
         */
        public static class MatchBean implements ItemType {
            /**
             * That side's matches; it is null when the key is absent.
             */
            private List<DataBean> data;
            private String title;
            /**
             * This class has only the implicit no-argument constructor, so parsed blocks keep 0
             * here unless the JSON has an itemType key.
             */
            private int itemType;

            public List<DataBean> getData() {
                return data;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public String getTitle() {
                return title;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * A caller that wants the block header to get a row type other than 0 must call this
             * after parsing.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One recent match row. It has the same string fields as the history reply's row, plus
             * matchResult and its own itemType, so it can be listed beside its block header.
             */
            public static class DataBean implements ItemType {
                private String awayName;
                private String hostName;
                /**
                 * Defaults to 0 after parsing, like the block's field, so a caller that needs to
                 * tell rows from headers has to set distinct values on each.
                 */
                private int itemType;
                private String matchDesc;
                private String matchID;
                /**
                 * An int that stays 0 when the key is absent; nothing here says what each value
                 * means.
                 */
                private int matchResult;
                private String matchTime;
                private String router;
                /**
                 * Kept as a string and never split into goals here.
                 */
                private String score;

                public String getAwayName() {
                    return awayName;
                }

                public String getHostName() {
                    return hostName;
                }

                @Override
                public int getItemType() {
                    return itemType;
                }

                public String getMatchDesc() {
                    return matchDesc;
                }

                public String getMatchID() {
                    return matchID;
                }

                public int getMatchResult() {
                    return matchResult;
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

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setMatchDesc(String matchDesc) {
                    this.matchDesc = matchDesc;
                }

                public void setMatchID(String matchID) {
                    this.matchID = matchID;
                }

                public void setMatchResult(int matchResult) {
                    this.matchResult = matchResult;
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
        }
    }
}
