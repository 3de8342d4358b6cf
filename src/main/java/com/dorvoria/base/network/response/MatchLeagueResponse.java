/*
 * Models a two-level list of leagues grouped by area: resp holds one RespBean per area, and each
 * area holds its own list of AreaLeaguesBean entries. All accessors only store or return
 * references, so the order and any duplicates come from whoever fills the lists.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class MatchLeagueResponse extends BaseResponse {
    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    public static class RespBean {
        private String area_id;
        private String area_name;
        /**
         * Null until set. An area with an empty list and one with a null list both have no leagues
         * to show, but only the null case throws when iterated.
         */
        private List<AreaLeaguesBean> area_leagues;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public List<AreaLeaguesBean> getArea_leagues() {
            return area_leagues;
        }

        public void setArea_leagues(List<AreaLeaguesBean> area_leagues) {
            this.area_leagues = area_leagues;
        }

        public static class AreaLeaguesBean {
            private String name;
            private String image;
            private String league_id;
            /**
             * The two description strings are separate, and the short one is not derived from
             * league_desc, so each must be set on its own.
             */
            private String league_desc;
            private String league_desc_short;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLeague_id() {
                return league_id;
            }

            public void setLeague_id(String league_id) {
                this.league_id = league_id;
            }

            public String getLeague_desc() {
                return league_desc;
            }

            public void setLeague_desc(String league_desc) {
                this.league_desc = league_desc;
            }

            public String getLeague_desc_short() {
                return league_desc_short;
            }

            public void setLeague_desc_short(String league_desc_short) {
                this.league_desc_short = league_desc_short;
            }
        }
    }
}
