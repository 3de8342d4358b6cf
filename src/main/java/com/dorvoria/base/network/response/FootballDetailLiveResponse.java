/*
 * Holds the live-detail reply for a football match as nested plain objects. The response keeps a
 * list of RespBean. Each RespBean joins a small MatchInfoBean, one MatchLiveStatisBean and a list
 * of MatchLiveDetailBean events. The stats object owns eight paired host/away counters and a
 * TeamInfoBean naming both sides. Every accessor just stores or returns its field, so unset
 * references read as null and unset ints as 0, and nothing keeps the parts consistent with each
 * other.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * Adds only the resp list to BaseResponse. Anything else in the reply is reached through the
 * superclass.
 */
public class FootballDetailLiveResponse extends BaseResponse{

    /**
     * Null until set. An empty list means there are no live entries to show.
     */
    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * Static, so each list element can be created without an enclosing response object.
     */
    public static class RespBean {

        private MatchInfoBean match_info;
        /**
         * One stats object per entry, unlike match_live_detail, which is a list. A null here means
         * no stats block, not zero for every stat.
         */
        private MatchLiveStatisBean match_live_statis;
        /**
         * The events keep the order in which they were stored. Nothing here sorts them by their
         * time string.
         */
        private List<MatchLiveDetailBean> match_live_detail;

        public MatchInfoBean getMatch_info() {
            return match_info;
        }

        public List<MatchLiveDetailBean> getMatch_live_detail() {
            return match_live_detail;
        }

        public MatchLiveStatisBean getMatch_live_statis() {
            return match_live_statis;
        }

        public void setMatch_info(MatchInfoBean match_info) {
            this.match_info = match_info;
        }

        public void setMatch_live_detail(List<MatchLiveDetailBean> match_live_detail) {
            this.match_live_detail = match_live_detail;
        }

        public void setMatch_live_statis(MatchLiveStatisBean match_live_statis) {
            this.match_live_statis = match_live_statis;
        }

        /**
         * Unlike the forecast reply, match_id here is a String while match_status is an int.
         * Matching a live entry to a forecast entry therefore needs a conversion between int and
         * String.
         */
        public static class MatchInfoBean {

            private String match_id;
            private int match_status;

            public String getMatch_id() {
                return match_id;
            }

            public int getMatch_status() {
                return match_status;
            }

            public void setMatch_id(String match_id) {
                this.match_id = match_id;
            }

            public void setMatch_status(int match_status) {
                this.match_status = match_status;
            }
        }

        /**
         * Each counter is its own object holding a host value and an away value, so every pair can
         * be null independently. Reading a value means checking both the outer getter and the pair
         * object.
         */
        public static class MatchLiveStatisBean {

            /**
             * The attack, controltime, risk_attack, shotpnum and shotznum pairs use int fields,
             * while corner, red and yellow use String fields. Only the int pairs can be summed or
             * compared directly. The String ones need parsing and may be null.
             */
            private StaticAttackBean static_attack;
            private StaticControltimeBean static_controltime;
            private StaticCornerBean static_corner;
            private StaticRedBean static_red;
            private StaticRiskAttackBean static_risk_attack;
            private StaticShotpnumBean static_shotpnum;
            private StaticShotznumBean static_shotznum;
            private StaticYellowBean static_yellow;
            /**
             * Team names live here rather than in MatchInfoBean, so a display that labels host and
             * away stats reads them from this object.
             */
            private TeamInfoBean team_info;

            public StaticAttackBean getStatic_attack() {
                return static_attack;
            }

            public StaticControltimeBean getStatic_controltime() {
                return static_controltime;
            }

            public StaticCornerBean getStatic_corner() {
                return static_corner;
            }

            public StaticRedBean getStatic_red() {
                return static_red;
            }

            public StaticRiskAttackBean getStatic_risk_attack() {
                return static_risk_attack;
            }

            public StaticShotpnumBean getStatic_shotpnum() {
                return static_shotpnum;
            }

            public StaticShotznumBean getStatic_shotznum() {
                return static_shotznum;
            }

            public StaticYellowBean getStatic_yellow() {
                return static_yellow;
            }

            public TeamInfoBean getTeam_info() {
                return team_info;
            }

            public void setStatic_attack(StaticAttackBean static_attack) {
                this.static_attack = static_attack;
            }

            public void setStatic_controltime(StaticControltimeBean static_controltime) {
                this.static_controltime = static_controltime;
            }

            public void setStatic_corner(StaticCornerBean static_corner) {
                this.static_corner = static_corner;
            }

            public void setStatic_red(StaticRedBean static_red) {
                this.static_red = static_red;
            }

            public void setStatic_risk_attack(StaticRiskAttackBean static_risk_attack) {
                this.static_risk_attack = static_risk_attack;
            }

            public void setStatic_shotpnum(StaticShotpnumBean static_shotpnum) {
                this.static_shotpnum = static_shotpnum;
            }

            public void setStatic_shotznum(StaticShotznumBean static_shotznum) {
                this.static_shotznum = static_shotznum;
            }

            public void setStatic_yellow(StaticYellowBean static_yellow) {
                this.static_yellow = static_yellow;
            }

            public void setTeam_info(TeamInfoBean team_info) {
                this.team_info = team_info;
            }

            /**
             * Two ints with no check that they are non-negative. A missing counter reads as 0.
             */
            public static class StaticAttackBean {

                private int away_static_attack;
                private int host_static_attack;

                public int getAway_static_attack() {
                    return away_static_attack;
                }

                public int getHost_static_attack() {
                    return host_static_attack;
                }

                public void setAway_static_attack(int away_static_attack) {
                    this.away_static_attack = away_static_attack;
                }

                public void setHost_static_attack(int host_static_attack) {
                    this.host_static_attack = host_static_attack;
                }
            }

            /**
             * Plain int pair. If it is shown as a share of the total, the caller must divide host
             * by host plus away, and that sum can be 0 when both fields are unset.
             */
            public static class StaticControltimeBean {

                private int away_static_controltime;
                private int host_static_controltime;

                public int getAway_static_controltime() {
                    return away_static_controltime;
                }

                public int getHost_static_controltime() {
                    return host_static_controltime;
                }

                public void setAway_static_controltime(int away_static_controltime) {
                    this.away_static_controltime = away_static_controltime;
                }

                public void setHost_static_controltime(int host_static_controltime) {
                    this.host_static_controltime = host_static_controltime;
                }
            }

            /**
             * Corner counts are Strings, so "3" and 3 differ in type from the attack counters.
             * Treat null as absent rather than 0.
             */
            public static class StaticCornerBean {

                private String away_static_corner;
                private String host_static_corner;

                public String getAway_static_corner() {
                    return away_static_corner;
                }

                public String getHost_static_corner() {
                    return host_static_corner;
                }

                public void setAway_static_corner(String away_static_corner) {
                    this.away_static_corner = away_static_corner;
                }

                public void setHost_static_corner(String host_static_corner) {
                    this.host_static_corner = host_static_corner;
                }
            }

            /**
             * Red-card values are Strings like the corner and yellow pairs, and each side may be
             * null independently.
             */
            public static class StaticRedBean {

                private String away_static_red;
                private String host_static_red;

                public String getAway_static_red() {
                    return away_static_red;
                }

                public String getHost_static_red() {
                    return host_static_red;
                }

                public void setAway_static_red(String away_static_red) {
                    this.away_static_red = away_static_red;
                }

                public void setHost_static_red(String host_static_red) {
                    this.host_static_red = host_static_red;
                }
            }

            /**
             * Int pair like the attack counter. An unset side defaults to 0.
             */
            public static class StaticRiskAttackBean {

                private int away_static_risk_attack;
                private int host_static_risk_attack;

                public int getAway_static_risk_attack() {
                    return away_static_risk_attack;
                }

                public int getHost_static_risk_attack() {
                    return host_static_risk_attack;
                }

                public void setAway_static_risk_attack(int away_static_risk_attack) {
                    this.away_static_risk_attack = away_static_risk_attack;
                }

                public void setHost_static_risk_attack(int host_static_risk_attack) {
                    this.host_static_risk_attack = host_static_risk_attack;
                }
            }

            /**
             * Int pair whose setters accept any int value without checking.
             */
            public static class StaticShotpnumBean {

                private int away_static_shotpnum;
                private int host_static_shotpnum;

                public int getAway_static_shotpnum() {
                    return away_static_shotpnum;
                }

                public int getHost_static_shotpnum() {
                    return host_static_shotpnum;
                }

                public void setAway_static_shotpnum(int away_static_shotpnum) {
                    this.away_static_shotpnum = away_static_shotpnum;
                }

                public void setHost_static_shotpnum(int host_static_shotpnum) {
                    this.host_static_shotpnum = host_static_shotpnum;
                }
            }

            /**
             * Int pair with the same storage rules as shotpnum, kept in a separate class.
             */
            public static class StaticShotznumBean {

                private int away_static_shotznum;
                private int host_static_shotznum;

                public int getAway_static_shotznum() {
                    return away_static_shotznum;
                }

                public int getHost_static_shotznum() {
                    return host_static_shotznum;
                }

                public void setAway_static_shotznum(int away_static_shotznum) {
                    this.away_static_shotznum = away_static_shotznum;
                }

                public void setHost_static_shotznum(int host_static_shotznum) {
                    this.host_static_shotznum = host_static_shotznum;
                }
            }

            /**
             * String pair. Converting it for display or arithmetic is the caller's job.
             */
            public static class StaticYellowBean {

                private String away_static_yellow;
                private String host_static_yellow;

                public String getAway_static_yellow() {
                    return away_static_yellow;
                }

                public String getHost_static_yellow() {
                    return host_static_yellow;
                }

                public void setAway_static_yellow(String away_static_yellow) {
                    this.away_static_yellow = away_static_yellow;
                }

                public void setHost_static_yellow(String host_static_yellow) {
                    this.host_static_yellow = host_static_yellow;
                }
            }

            /**
             * Only two names. Ids and images appear in no class of this reply.
             */
            public static class TeamInfoBean {

                private String away_name;
                private String host_name;

                public String getAway_name() {
                    return away_name;
                }

                public String getHost_name() {
                    return host_name;
                }

                public void setAway_name(String away_name) {
                    this.away_name = away_name;
                }

                public void setHost_name(String host_name) {
                    this.host_name = host_name;
                }
            }
        }

        /**
         * One timeline event. Nothing links an event to the stats block, so stats are not
         * recomputed from the events.
         */
        public static class MatchLiveDetailBean {

            /**
             * The event payload object. It may be null even when event_type is set.
             */
            private ContentBean content;
            private String event_type;
            /**
             * is_home is an int, not a boolean, so any value passes through unchanged, and an
             * unset field reads as 0.
             */
            private int is_home;
            /**
             * A String, so ordering events by time needs parsing. A plain string comparison would
             * put "10" before "9".
             */
            private String time;

            public ContentBean getContent() {
                return content;
            }

            public String getEvent_type() {
                return event_type;
            }

            public int getIs_home() {
                return is_home;
            }

            public String getTime() {
                return time;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public void setEvent_type(String event_type) {
                this.event_type = event_type;
            }

            public void setIs_home(int is_home) {
                this.is_home = is_home;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Holds free text plus two person fields. Events that name no one leave in_person and
             * out_person null.
             */
            public static class ContentBean {

                /**
                 * This field shares its name with the enclosing field content but is a String
                 * inside ContentBean. getContent on the event returns the object, and getContent
                 * on that object returns the text.
                 */
                private String content;
                private String in_person;
                private String out_person;

                public String getContent() {
                    return content;
                }

                public String getIn_person() {
                    return in_person;
                }

                public String getOut_person() {
                    return out_person;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setIn_person(String in_person) {
                    this.in_person = in_person;
                }

                public void setOut_person(String out_person) {
                    this.out_person = out_person;
                }
            }
        }
    }
}
