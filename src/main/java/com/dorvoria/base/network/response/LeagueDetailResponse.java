/*
 * Holds league details as a list of RespBean entries, each with a league name, a season list and
 * choose_data. choose_data reuses LeagueRoundMatchResponse.RespBean, so this payload nests another
 * response's row type rather than defining its own. Everything is stored as set; no method here
 * picks a season or filters choose_data.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class LeagueDetailResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    public static class RespBean {
        private String league_name;
        private List<SeasonListBean> season_list;
        /**
         * Changes to LeagueRoundMatchResponse.RespBean change the shape of this list, since the
         * element type is defined in that class.
         */
        private List<LeagueRoundMatchResponse.RespBean> choose_data;

        public String getLeague_name() {
            return league_name;
        }

        public List<SeasonListBean> getSeason_list() {
            return season_list;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public void setSeason_list(List<SeasonListBean> season_list) {
            this.season_list = season_list;
        }

        public List<LeagueRoundMatchResponse.RespBean> getChoose_data() {
            return choose_data;
        }

        public void setChoose_data(List<LeagueRoundMatchResponse.RespBean> choose_data) {
            this.choose_data = choose_data;
        }

        /**
         * One season option, with name, season, desc and group_id strings and an int choose.
         * Nothing here enforces a relation between choose values across the list, so two entries
         * may hold the same value; code that looks up an entry by choose must decide what to do
         * with duplicates or with none.
         */
        public static class SeasonListBean {
            private int choose;
            private String desc;
            private String group_id;
            private String name;
            private String season;

            public int getChoose() {
                return choose;
            }

            public String getDesc() {
                return desc;
            }

            public String getGroup_id() {
                return group_id;
            }

            public String getName() {
                return name;
            }

            public String getSeason() {
                return season;
            }

            public void setChoose(int choose) {
                this.choose = choose;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSeason(String season) {
                this.season = season;
            }
        }
    }
}
