/*
 * Holds the forecast-detail reply for one football match as nested plain objects. The outer
 * response keeps a list of RespBean, and each RespBean pairs one MatchInfoBean with a list of
 * TagListBean. MatchInfoBean in turn owns separate LiveBean, WeatherBean, MatchMsgBean and
 * OperateVipAdBean parts. No method computes anything: each getter returns its field as last
 * stored and each setter overwrites it. Unset objects, strings and lists therefore read as null
 * and unset ints as 0. Lists are kept by reference, so changes made through a returned list show
 * up in the bean.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * Only the resp list is added on top of BaseResponse, so whatever BaseResponse declares is reached
 * through the superclass, not through this class.
 */
public class FootballDetailForecastResponse extends BaseResponse{

    /**
     * Stays null until setResp runs. Callers that iterate it need a null check, and an empty list
     * simply means there are no entries to show.
     */
    private List<RespBean> resp;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this response.
     */
    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * Declared static, so an instance needs no enclosing FootballDetailForecastResponse and can be
     * built on its own as a list element.
     */
    public static class RespBean {

        /**
         * Every match value in this reply is reached through this one object, so a null here
         * leaves nothing to read for that entry.
         */
        private MatchInfoBean match_info;

        /**
         * Tags keep the order in which they were stored. Nothing here sorts them or removes
         * duplicates.
         */
        private List<TagListBean> tag_list;

        public MatchInfoBean getMatch_info() {
            return match_info;
        }

        public List<TagListBean> getTag_list() {
            return tag_list;
        }

        public void setMatch_info(MatchInfoBean match_info) {
            this.match_info = match_info;
        }

        public void setTag_list(List<TagListBean> tag_list) {
            this.tag_list = tag_list;
        }

        /**
         * Similar data uses different types here. host_id, away_id and match_id are int, while
         * league_id and match_sn are String. Every score, including the half scores and the
         * combined score, is a String. Code that compares or adds these values must convert them
         * first, and a missing score reads as null rather than 0.
         */
        public static class MatchInfoBean {

            private String away_half_score;
            private int away_id;
            private String away_name;
            private String away_score;
            private String away_team_image;
            /**
             * care, guess_status and level are plain ints whose setters accept any value. An unset
             * field also reads as 0, so a real 0 cannot be told apart from a missing value through
             * these getters.
             */
            private int care;
            private int guess_status;
            private String half_score;
            private String host_half_score;
            private int host_id;
            private String host_name;
            private String host_score;
            private String host_team_image;
            private String league_id;
            private int level;
            /**
             * Null when no live data is stored. Otherwise it holds one page URL plus a list of
             * named video URLs.
             */
            private LiveBean live;
            private String live_desc;
            private String match_desc;
            private int match_id;
            /**
             * match_msg, operate_vip_ad and weather are independent nullable sub-objects. Check
             * each one for null before reading its fields.
             */
            private MatchMsgBean match_msg;
            private String match_sn;
            /**
             * match_status and match_status_desc are separate fields, and nothing keeps them in
             * step. Setting one leaves the other unchanged, so a stale description can sit beside
             * a new status.
             */
            private int match_status;
            private String match_status_desc;
            private String match_time;
            private String match_week;
            private OperateVipAdBean operate_vip_ad;
            /**
             * Stored as a String rather than a number. A value such as "12" must be parsed before
             * any arithmetic, and the parse can fail on text that is not numeric.
             */
            private String prediction_count;
            private String score;
            private WeatherBean weather;

            /**
             * This getter and all the ones below it return the raw field with no defaulting or
             * formatting. The setters from setAway_half_score on assign without checks, so null
             * and empty strings are stored as given.
             */
            public String getAway_half_score() {
                return away_half_score;
            }

            public int getAway_id() {
                return away_id;
            }

            public String getAway_name() {
                return away_name;
            }

            public String getAway_score() {
                return away_score;
            }

            public String getAway_team_image() {
                return away_team_image;
            }

            public int getCare() {
                return care;
            }

            public int getGuess_status() {
                return guess_status;
            }

            public String getHalf_score() {
                return half_score;
            }

            public String getHost_half_score() {
                return host_half_score;
            }

            public int getHost_id() {
                return host_id;
            }

            public String getHost_name() {
                return host_name;
            }

            public String getHost_score() {
                return host_score;
            }

            public String getHost_team_image() {
                return host_team_image;
            }

            public String getLeague_id() {
                return league_id;
            }

            public int getLevel() {
                return level;
            }

            public LiveBean getLive() {
                return live;
            }

            public String getLive_desc() {
                return live_desc;
            }

            public String getMatch_desc() {
                return match_desc;
            }

            public int getMatch_id() {
                return match_id;
            }

            public MatchMsgBean getMatch_msg() {
                return match_msg;
            }

            public String getMatch_sn() {
                return match_sn;
            }

            public int getMatch_status() {
                return match_status;
            }

            public String getMatch_status_desc() {
                return match_status_desc;
            }

            public String getMatch_time() {
                return match_time;
            }

            public String getMatch_week() {
                return match_week;
            }

            public OperateVipAdBean getOperate_vip_ad() {
                return operate_vip_ad;
            }

            public String getPrediction_count() {
                return prediction_count;
            }

            public String getScore() {
                return score;
            }

            public WeatherBean getWeather() {
                return weather;
            }

            public void setAway_half_score(String away_half_score) {
                this.away_half_score = away_half_score;
            }

            public void setAway_id(int away_id) {
                this.away_id = away_id;
            }

            public void setAway_name(String away_name) {
                this.away_name = away_name;
            }

            public void setAway_score(String away_score) {
                this.away_score = away_score;
            }

            public void setAway_team_image(String away_team_image) {
                this.away_team_image = away_team_image;
            }

            public void setCare(int care) {
                this.care = care;
            }

            public void setGuess_status(int guess_status) {
                this.guess_status = guess_status;
            }

            public void setHalf_score(String half_score) {
                this.half_score = half_score;
            }

            public void setHost_half_score(String host_half_score) {
                this.host_half_score = host_half_score;
            }

            public void setHost_id(int host_id) {
                this.host_id = host_id;
            }

            public void setHost_name(String host_name) {
                this.host_name = host_name;
            }

            public void setHost_score(String host_score) {
                this.host_score = host_score;
            }

            public void setHost_team_image(String host_team_image) {
                this.host_team_image = host_team_image;
            }

            public void setLeague_id(String league_id) {
                this.league_id = league_id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setLive(LiveBean live) {
                this.live = live;
            }

            public void setLive_desc(String live_desc) {
                this.live_desc = live_desc;
            }

            public void setMatch_desc(String match_desc) {
                this.match_desc = match_desc;
            }

            public void setMatch_id(int match_id) {
                this.match_id = match_id;
            }

            public void setMatch_msg(MatchMsgBean match_msg) {
                this.match_msg = match_msg;
            }

            public void setMatch_sn(String match_sn) {
                this.match_sn = match_sn;
            }

            public void setMatch_status(int match_status) {
                this.match_status = match_status;
            }

            public void setMatch_status_desc(String match_status_desc) {
                this.match_status_desc = match_status_desc;
            }

            public void setMatch_time(String match_time) {
                this.match_time = match_time;
            }

            public void setMatch_week(String match_week) {
                this.match_week = match_week;
            }

            public void setOperate_vip_ad(OperateVipAdBean operate_vip_ad) {
                this.operate_vip_ad = operate_vip_ad;
            }

            public void setPrediction_count(String prediction_count) {
                this.prediction_count = prediction_count;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setWeather(WeatherBean weather) {
                this.weather = weather;
            }

            /**
             * Groups one single URL string with a list of alternative named streams. The two are
             * independent, so either may be set while the other stays null.
             */
            public static class LiveBean {

                private String h5_live_url;
                /**
                 * Each element pairs a display name with a URL. Order is the order stored, and
                 * duplicate entries are kept.
                 */
                private List<VideoLiveUrlListBean> video_live_url_list;

                public String getH5_live_url() {
                    return h5_live_url;
                }

                public List<VideoLiveUrlListBean> getVideo_live_url_list() {
                    return video_live_url_list;
                }

                public void setH5_live_url(String h5_live_url) {
                    this.h5_live_url = h5_live_url;
                }

                public void setVideo_live_url_list(List<VideoLiveUrlListBean> video_live_url_list) {
                    this.video_live_url_list = video_live_url_list;
                }

                /**
                 * A name and url pair with no validation. An empty or null url is stored exactly
                 * like a real one.
                 */
                public static class VideoLiveUrlListBean {

                    private String name;
                    private String url;

                    public String getName() {
                        return name;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }

            /**
             * Four independent strings, none derived from another. Each must be set on its own,
             * and reading one never fills in the others.
             */
            public static class WeatherBean {

                private String weather_desc;
                private String weather_influence;
                private String weather_title_url;
                private String weather_url;

                public String getWeather_desc() {
                    return weather_desc;
                }

                public String getWeather_influence() {
                    return weather_influence;
                }

                public String getWeather_title_url() {
                    return weather_title_url;
                }

                public String getWeather_url() {
                    return weather_url;
                }

                public void setWeather_desc(String weather_desc) {
                    this.weather_desc = weather_desc;
                }

                public void setWeather_influence(String weather_influence) {
                    this.weather_influence = weather_influence;
                }

                public void setWeather_title_url(String weather_title_url) {
                    this.weather_title_url = weather_title_url;
                }

                public void setWeather_url(String weather_url) {
                    this.weather_url = weather_url;
                }
            }

            /**
             * This router and the router in OperateVipAdBean are separate fields in separate
             * classes. Setting one never touches the other.
             */
            public static class MatchMsgBean {

                private String location;
                private String mode;
                private String router;
                private String tab;
                private String title;

                public String getLocation() {
                    return location;
                }

                public String getMode() {
                    return mode;
                }

                public String getRouter() {
                    return router;
                }

                public String getTab() {
                    return tab;
                }

                public String getTitle() {
                    return title;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setRouter(String router) {
                    this.router = router;
                }

                public void setTab(String tab) {
                    this.tab = tab;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Holds only an image string and a router string. An object that exists may still
             * carry null in either field.
             */
            public static class OperateVipAdBean {

                private String image;
                private String router;

                public String getImage() {
                    return image;
                }

                public String getRouter() {
                    return router;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setRouter(String router) {
                    this.router = router;
                }
            }
        }

        /**
         * A list of N tags yields N independent objects, each with its own name, router and three
         * int fields. Changing one tag does not affect the others.
         */
        public static class TagListBean {
            private String name;
            private String router;
            /**
             * show_intelligence and show_news are ints rather than booleans. Any value, not only 0
             * or 1, reaches callers unchanged, and an unset flag reads as 0.
             */
            private int show_intelligence;
            private int show_news;
            /**
             * type is a plain int. 0 is what an unset field reads as, so it cannot be told apart
             * from a real type 0.
             */
            private int type;

            public String getName() {
                return name;
            }

            public String getRouter() {
                return router;
            }

            public int getShow_intelligence() {
                return show_intelligence;
            }

            public int getShow_news() {
                return show_news;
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

            public void setShow_intelligence(int show_intelligence) {
                this.show_intelligence = show_intelligence;
            }

            public void setShow_news(int show_news) {
                this.show_news = show_news;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
