/*
 * Holds grouped team tables: each RespBean is a group with a name and a list of TeamListBean rows.
 * Both levels implement ItemType, so groups and team rows can be mixed in one ItemType list, each
 * node keeping its own view type. Every statistic in a team row, rank and score included, is a
 * string, so sorting or summing needs parsing first.
 */
package com.dorvoria.base.network.response;

import adapter.entity.ItemType;

import java.util.List;

public class LeagueIntegralResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * Group header row holding group_name and team_list. Its itemType is not derived from anything
     * and stays 0 until setItemType is called.
     */
    public static class RespBean implements ItemType {
        private String group_name;
        private int itemType;
        private List<TeamListBean> team_list;

        public String getGroup_name() {
            return group_name;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public List<TeamListBean> getTeam_list() {
            return team_list;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setTeam_list(List<TeamListBean> team_list) {
            this.team_list = team_list;
        }

        /**
         * One team row. win, draw and loss sit beside asia_win, asia_draw and asia_loss as a
         * second, separately named set; sq and jq are two further text fields kept as given. No
         * field is computed from another.
         */
        public static class TeamListBean implements ItemType {
            private String asia_draw;
            private String asia_loss;
            private String asia_win;
            private String draw;
            /**
             * Separate from the group's itemType, so a team row and its group can carry different
             * view types.
             */
            private int itemType;
            private String name;
            private String sq;
            private String jq;
            private String loss;
            /**
             * Text, so sorting by it as a string puts "10" before "2"; parse it first to get
             * numeric order.
             */
            private String rank;
            /**
             * Also text; nothing here checks that it agrees with the win, draw and loss fields.
             */
            private String score;
            private String win;

            public String getAsia_draw() {
                return asia_draw;
            }

            public String getAsia_loss() {
                return asia_loss;
            }

            public String getAsia_win() {
                return asia_win;
            }

            public String getDraw() {
                return draw;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public String getName() {
                return name;
            }

            public String getSq() {
                return sq;
            }

            public String getJq() {
                return jq;
            }

            public String getLoss() {
                return loss;
            }

            public String getRank() {
                return rank;
            }

            public String getScore() {
                return score;
            }

            public String getWin() {
                return win;
            }

            public void setAsia_draw(String asia_draw) {
                this.asia_draw = asia_draw;
            }

            public void setAsia_loss(String asia_loss) {
                this.asia_loss = asia_loss;
            }

            public void setAsia_win(String asia_win) {
                this.asia_win = asia_win;
            }

            public void setDraw(String draw) {
                this.draw = draw;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSq(String sq) {
                this.sq = sq;
            }

            public void setJq(String jq) {
                this.jq = jq;
            }

            public void setLoss(String loss) {
                this.loss = loss;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setWin(String win) {
                this.win = win;
            }
        }
    }
}
