/*
 * Carries a list of RespBean entries, each with a league_name, a LeagueInfoBean and a list of
 * TagListBean entries. Figures such as hit_num and profit_rate are strings, so any arithmetic
 * needs parsing first, while level is an int. The entry and its info bean each hold their own
 * league_name, and nothing keeps the two equal. The classes apply no checks and leave unset fields
 * null or 0.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class LeagueDetailTopResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    public static class RespBean {
        private LeagueInfoBean league_info;
        private String league_name;
        private List<TagListBean> tag_list;

        public LeagueInfoBean getLeague_info() {
            return league_info;
        }

        public String getLeague_name() {
            return league_name;
        }

        public List<TagListBean> getTag_list() {
            return tag_list;
        }

        public void setLeague_info(LeagueInfoBean league_info) {
            this.league_info = league_info;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public void setTag_list(List<TagListBean> tag_list) {
            this.tag_list = tag_list;
        }

        /**
         * Each description string sits beside a value string, hit_desc with hit_num and
         * profit_desc with profit_rate; the class keeps them as separate fields and builds no
         * combined text.
         */
        public static class LeagueInfoBean {
            private String hit_desc;
            /**
             * Stored as text, so it must be parsed before numeric comparison; as strings, "12" and
             * "012" are unequal, and "9" sorts after "12".
             */
            private String hit_num;
            private String image;
            private String league_desc;
            private String league_name;
            /**
             * The only numeric field in this bean; it defaults to 0 when absent.
             */
            private int level;
            private String profit_desc;
            /**
             * Kept as a string, so any formatting in the text is preserved exactly as set and not
             * turned into a number here.
             */
            private String profit_rate;

            public String getHit_desc() {
                return hit_desc;
            }

            public String getHit_num() {
                return hit_num;
            }

            public String getImage() {
                return image;
            }

            public String getLeague_desc() {
                return league_desc;
            }

            public String getLeague_name() {
                return league_name;
            }

            public int getLevel() {
                return level;
            }

            public String getProfit_desc() {
                return profit_desc;
            }

            public String getProfit_rate() {
                return profit_rate;
            }

            public void setHit_desc(String hit_desc) {
                this.hit_desc = hit_desc;
            }

            public void setHit_num(String hit_num) {
                this.hit_num = hit_num;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setLeague_desc(String league_desc) {
                this.league_desc = league_desc;
            }

            public void setLeague_name(String league_name) {
                this.league_name = league_name;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setProfit_desc(String profit_desc) {
                this.profit_desc = profit_desc;
            }

            public void setProfit_rate(String profit_rate) {
                this.profit_rate = profit_rate;
            }
        }

        /**
         * A tag with a display name, a router string and an int type; the type is only stored, and
         * this class maps no value to any behaviour.
         */
        public static class TagListBean {
            private String name;
            private String router;
            private int type;

            public String getName() {
                return name;
            }

            public String getRouter() {
                return router;
            }

            public int getType() {
                return type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
