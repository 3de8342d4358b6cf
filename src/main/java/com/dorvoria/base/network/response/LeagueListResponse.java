/*
 * Gson entity for the league switcher: each RespBean splits leagues into premier_leagues and
 * second_leagues lists. SecondLeaguesBean adds nothing to PremierLeaguesBean, so code that takes
 * the parent type handles both lists.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * 联赛切换列表：tag 不为空的联赛置顶
 */
public class LeagueListResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public static class RespBean {
        private List<PremierLeaguesBean> premier_leagues;
        private List<SecondLeaguesBean> second_leagues;

        public List<PremierLeaguesBean> getPremier_leagues() {
            return premier_leagues;
        }

        /**
         * Either list stays null when its key is absent from the JSON.
         */
        public List<SecondLeaguesBean> getSecond_leagues() {
            return second_leagues;
        }

        public static class PremierLeaguesBean {
            private String id;
            private String name;
            private String tag;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTag() {
                return tag;
            }
        }

        /** 次级联赛，字段与 PremierLeaguesBean 相同 */
        public static class SecondLeaguesBean extends PremierLeaguesBean {
        }
    }
}
