/*
 * Holds the football home screen data as a tree of plain objects. The outer response wraps one
 * RespBean, and RespBean groups the sections, each a nested static class or a list of them. No
 * method computes or checks anything: every getter returns the stored reference and every setter
 * replaces it, so the code that fills the tree and the code that reads it share the same list and
 * object instances. Unset object fields read as null and unset int fields as 0, so readers must
 * handle both for any section that was never set.
 */
package com.dorvoria.base.network.response;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Adds a single resp section to whatever BaseResponse carries.
 */
public class MainFootballHomeResponse extends BaseResponse {
    /**
     * This is null until setResp is called, so any chain such as getResp().getHotMatches() must
     * check it first.
     */
    private RespBean resp;

    public RespBean getResp() {
        return resp;
    }

    /**
     * Stores the given RespBean as it is, so passing null clears the whole home payload at once.
     */
    public void setResp(RespBean resp) {
        this.resp = resp;
    }

    /**
     * Groups every home section, and each field is independent of the others. Any subset may be
     * null while the rest are set, so readers should guard each section on its own.
     */
    public static class RespBean {
        private CenterImageBean centerImage;
        /**
         * Banner entries are kept in list order. The same list object is shared with whoever set
         * it, so changes made through getBannerList() or through the caller's own reference are
         * seen on both sides.
         */
        private List<BannerListBean> bannerList;
        /**
         * Plain strings that this class neither reads nor validates.
         */
        private List<String> sortList;
        /**
         * The scoreboard groups live here, while their heading is held separately in
         * leagueScoreboardTitle, so setting one leaves the other unchanged.
         */
        private List<LeagueScoreboardBean> leagueScoreboard;
        private String leagueScoreboardTitle;
        private LiveNewsBean liveNews;
        private TopHotLeagueBean topHotLeague;
        private MatchLiveStatisticsBean matchLiveStatistics;
        /**
         * Declared with type MatchesDataBean, so its outcome buckets are
         * MatchesDataBean.ResultBean with a single num, not the homeNum/awayNum shape used by
         * recentMatchesData.
         */
        private MatchesDataBean matchHistoryBattles;
        /**
         * A list kept apart from the single topHotLeague, and nothing here links the two.
         */
        private List<HotLeaguesBean> hotLeagues;
        /**
         * Entries are kept in the order given. Each areaId is a string and is not checked for
         * duplicates, so repeated entries stay in the list.
         */
        private List<SpecialAreasBean> specialAreas;
        /**
         * RecentMatchesDataBean has its own nested ResultBean, a different type from
         * MatchesDataBean.ResultBean despite the same simple name, so code outside must qualify
         * which one it means.
         */
        private RecentMatchesDataBean recentMatchesData;
        private MatchLiveBean matchLive;
        /**
         * Null until setHotMatches is called. An empty list and null both mean no entries, but
         * only null throws when iterated.
         */
        private List<HotMatchesBean> hotMatches;

        public CenterImageBean getCenterImage() {
            return centerImage;
        }

        public void setCenterImage(CenterImageBean centerImage) {
            this.centerImage = centerImage;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<String> getSortList() {
            return sortList;
        }

        public void setSortList(List<String> sortList) {
            this.sortList = sortList;
        }

        public List<LeagueScoreboardBean> getLeagueScoreboard() {
            return leagueScoreboard;
        }

        public void setLeagueScoreboard(List<LeagueScoreboardBean> leagueScoreboard) {
            this.leagueScoreboard = leagueScoreboard;
        }

        public String getLeagueScoreboardTitle() {
            return leagueScoreboardTitle;
        }

        public void setLeagueScoreboardTitle(String leagueScoreboardTitle) {
            this.leagueScoreboardTitle = leagueScoreboardTitle;
        }

        public LiveNewsBean getLiveNews() {
            return liveNews;
        }

        public void setLiveNews(LiveNewsBean liveNews) {
            this.liveNews = liveNews;
        }

        public TopHotLeagueBean getTopHotLeague() {
            return topHotLeague;
        }

        public void setTopHotLeague(TopHotLeagueBean topHotLeague) {
            this.topHotLeague = topHotLeague;
        }

        public MatchLiveStatisticsBean getMatchLiveStatistics() {
            return matchLiveStatistics;
        }

        public void setMatchLiveStatistics(MatchLiveStatisticsBean matchLiveStatistics) {
            this.matchLiveStatistics = matchLiveStatistics;
        }

        public MatchesDataBean getMatchHistoryBattles() {
            return matchHistoryBattles;
        }

        public void setMatchHistoryBattles(MatchesDataBean matchHistoryBattles) {
            this.matchHistoryBattles = matchHistoryBattles;
        }

        public List<HotLeaguesBean> getHotLeagues() {
            return hotLeagues;
        }

        public void setHotLeagues(List<HotLeaguesBean> hotLeagues) {
            this.hotLeagues = hotLeagues;
        }

        public List<SpecialAreasBean> getSpecialAreas() {
            return specialAreas;
        }

        public void setSpecialAreas(List<SpecialAreasBean> specialAreas) {
            this.specialAreas = specialAreas;
        }

        public RecentMatchesDataBean getRecentMatchesData() {
            return recentMatchesData;
        }

        public void setRecentMatchesData(RecentMatchesDataBean recentMatchesData) {
            this.recentMatchesData = recentMatchesData;
        }

        public MatchLiveBean getMatchLive() {
            return matchLive;
        }

        public void setMatchLive(MatchLiveBean matchLive) {
            this.matchLive = matchLive;
        }

        public List<HotMatchesBean> getHotMatches() {
            return hotMatches;
        }

        public void setHotMatches(List<HotMatchesBean> hotMatches) {
            this.hotMatches = hotMatches;
        }

        /**
         * Describes one image by address and pixel size. Height is 0 until set, so any int
         * division by it, such as width / height with width 750, throws ArithmeticException.
         */
        public static class CenterImageBean {
            private int width;
            /**
             * Many beans below carry a router string like this one; it is stored as opaque text,
             * and no class in this file parses it.
             */
            private String router;
            private int height;
            private String url;

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public String getRouter() {
                return router;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One banner entry made of three strings, each null until its setter is called.
         */
        public static class BannerListBean {
            private String router;
            private String url;
            private String title;

            public String getRouter() {
                return router;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Wraps one page of news items. nextPage and page are held as strings, so comparing or
         * incrementing them needs parsing by the caller; for example, "2" must become 2 before
         * adding 1.
         */
        public static class LiveNewsBean {
            private String nextPage;
            private List<DataBean> data;
            private String page;

            public String getNextPage() {
                return nextPage;
            }

            public void setNextPage(String nextPage) {
                this.nextPage = nextPage;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            /**
             * One news item. It carries both an int pubTimestamp and a string publishAt that this
             * class never reconciles, so setting one leaves the other as it was.
             */
            public static class DataBean {
                private String title;
                private int pubTimestamp;
                /**
                 * Kept as raw text; this class does not check its format.
                 */
                private String newsTagColor;
                private String url;
                private String thumbnail;
                private String router;
                private String publishAt;
                private String newsId;
                private String newsTag;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getPubTimestamp() {
                    return pubTimestamp;
                }

                public void setPubTimestamp(int pubTimestamp) {
                    this.pubTimestamp = pubTimestamp;
                }

                public String getNewsTagColor() {
                    return newsTagColor;
                }

                public void setNewsTagColor(String newsTagColor) {
                    this.newsTagColor = newsTagColor;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public String getRouter() {
                    return router;
                }

                public void setRouter(String router) {
                    this.router = router;
                }

                public String getPublishAt() {
                    return publishAt;
                }

                public void setPublishAt(String publishAt) {
                    this.publishAt = publishAt;
                }

                public String getNewsId() {
                    return newsId;
                }

                public void setNewsId(String newsId) {
                    this.newsId = newsId;
                }

                public String getNewsTag() {
                    return newsTag;
                }

                public void setNewsTag(String newsTag) {
                    this.newsTag = newsTag;
                }
            }
        }

        /**
         * A single featured league. It shares image, name and router with HotLeaguesBean, but only
         * this type has leagueDesc and only HotLeaguesBean has id.
         */
        public static class TopHotLeagueBean {
            private String image;
            private String leagueDesc;
            private String name;
            private String router;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLeagueDesc() {
                return leagueDesc;
            }

            public void setLeagueDesc(String leagueDesc) {
                this.leagueDesc = leagueDesc;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRouter() {
                return router;
            }

            public void setRouter(String router) {
                this.router = router;
            }
        }

        /**
         * Holds three statistic rows of the same StatisticsBean type, plus the strings router,
         * matchTime, matchDesc and tagDesc. MatchesDataBean and RecentMatchesDataBean use the same
         * four names, but there is no common supertype, so code handling these sections together
         * must call each type's getters separately.
         */
        public static class MatchLiveStatisticsBean {
            private StatisticsBean attack;
            private StatisticsBean controlTime;
            private StatisticsBean riskAttack;
            private String router;
            private String matchTime;
            private String matchDesc;
            private String tagDesc;

            public StatisticsBean getAttack() {
                return attack;
            }

            public void setAttack(StatisticsBean attack) {
                this.attack = attack;
            }

            public StatisticsBean getControlTime() {
                return controlTime;
            }

            public void setControlTime(StatisticsBean controlTime) {
                this.controlTime = controlTime;
            }

            public StatisticsBean getRiskAttack() {
                return riskAttack;
            }

            public void setRiskAttack(StatisticsBean riskAttack) {
                this.riskAttack = riskAttack;
            }

            public String getRouter() {
                return router;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getMatchDesc() {
                return matchDesc;
            }

            public void setMatchDesc(String matchDesc) {
                this.matchDesc = matchDesc;
            }

            public String getTagDesc() {
                return tagDesc;
            }

            public void setTagDesc(String tagDesc) {
                this.tagDesc = tagDesc;
            }

            /**
             * Holds a host value and an away value as ints, alongside desc and num, and nothing
             * here relates num to the other two. For hostData 6 and awayData 4, a caller wanting
             * the host share must compute 6 / (6 + 4) itself, in floating point, because int
             * division gives 0. When both are 0 the sum is 0 and an int division by it throws.
             */
            public static class StatisticsBean {
                private int awayData;
                private int hostData;
                private String desc;
                private int num;

                public int getAwayData() {
                    return awayData;
                }

                public void setAwayData(int awayData) {
                    this.awayData = awayData;
                }

                public int getHostData() {
                    return hostData;
                }

                public void setHostData(int hostData) {
                    this.hostData = hostData;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }
            }
        }

        /**
         * Three outcome buckets, home, draw and away, each a separate MatchesDataBean.ResultBean
         * object that may be null on its own.
         */
        public static class MatchesDataBean {
            private ResultBean away;
            private ResultBean draw;
            private ResultBean home;
            private String router;
            private String matchTime;
            private String matchDesc;
            private String tagDesc;

            public ResultBean getAway() {
                return away;
            }

            public void setAway(ResultBean away) {
                this.away = away;
            }

            public ResultBean getDraw() {
                return draw;
            }

            public void setDraw(ResultBean draw) {
                this.draw = draw;
            }

            public ResultBean getHome() {
                return home;
            }

            public void setHome(ResultBean home) {
                this.home = home;
            }

            public String getRouter() {
                return router;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getMatchDesc() {
                return matchDesc;
            }

            public void setMatchDesc(String matchDesc) {
                this.matchDesc = matchDesc;
            }

            public String getTagDesc() {
                return tagDesc;
            }

            public void setTagDesc(String tagDesc) {
                this.tagDesc = tagDesc;
            }

            /**
             * Pairs a label with one count, and num reads as 0 when nothing was put in the field.
             */
            public static class ResultBean {
                private String desc;
                private int num;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public int getNum() {
                    return num;
                }
            }
        }

        /**
         * Each list entry carries an id string alongside its display name and image. Ids are not
         * checked for uniqueness, so duplicate entries stay in the list as given.
         */
        public static class HotLeaguesBean {
            private String image;
            private String name;
            private String id;
            private String router;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRouter() {
                return router;
            }

            public void setRouter(String router) {
                this.router = router;
            }
        }

        /**
         * All nine fields are strings, including newTagAlpha and the two color fields, so any
         * numeric or color use needs conversion by the reader. The class neither validates them
         * nor gives them defaults.
         */
        public static class SpecialAreasBean {
            private String newTagAlpha;
            private String desc;
            private String router;
            private String newTagColor;
            private String imageUrl;
            private String newTag;
            private String descColor;
            private String areaId;
            private String name;

            public String getNewTagAlpha() {
                return newTagAlpha;
            }

            public void setNewTagAlpha(String newTagAlpha) {
                this.newTagAlpha = newTagAlpha;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getRouter() {
                return router;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public String getNewTagColor() {
                return newTagColor;
            }

            public void setNewTagColor(String newTagColor) {
                this.newTagColor = newTagColor;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getNewTag() {
                return newTag;
            }

            public void setNewTag(String newTag) {
                this.newTag = newTag;
            }

            public String getDescColor() {
                return descColor;
            }

            public void setDescColor(String descColor) {
                this.descColor = descColor;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * win, draw and loss each hold a RecentMatchesDataBean.ResultBean, which splits its count
         * into homeNum and awayNum instead of the single num of MatchesDataBean.ResultBean.
         */
        public static class RecentMatchesDataBean {
            private ResultBean draw;
            private ResultBean win;
            private String matchTime;
            private ResultBean loss;
            private String matchDesc;
            private String tagDesc;
            private String router;

            public ResultBean getDraw() {
                return draw;
            }

            public void setDraw(ResultBean draw) {
                this.draw = draw;
            }

            public ResultBean getWin() {
                return win;
            }

            public void setWin(ResultBean win) {
                this.win = win;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public ResultBean getLoss() {
                return loss;
            }

            public void setLoss(ResultBean loss) {
                this.loss = loss;
            }

            public String getMatchDesc() {
                return matchDesc;
            }

            public void setMatchDesc(String matchDesc) {
                this.matchDesc = matchDesc;
            }

            public String getTagDesc() {
                return tagDesc;
            }

            public void setTagDesc(String tagDesc) {
                this.tagDesc = tagDesc;
            }

            public String getRouter() {
                return router;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            /**
             * For a bucket with homeNum 3 and awayNum 2 the class holds only those two ints, so
             * any total such as 5 is summed by the caller.
             */
            public static class ResultBean {
                private int awayNum;
                private String desc;
                private int homeNum;

                public int getAwayNum() {
                    return awayNum;
                }

                public void setAwayNum(int awayNum) {
                    this.awayNum = awayNum;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public int getHomeNum() {
                    return homeNum;
                }

                public void setHomeNum(int homeNum) {
                    this.homeNum = homeNum;
                }
            }
        }

        /**
         * Describes a live match at one point in time. liveMinute is an int that reads 0 when
         * unset.
         */
        public static class MatchLiveBean {
            private String router;
            private int liveMinute;
            private String tagDesc;
            private String matchDesc;
            private String matchLiveDesc;
            /**
             * Events stay in whatever order the list was built, with no sorting by minute; for
             * events at minutes 12, 5 and 40 the order remains 12, 5, 40.
             */
            private List<MatchLiveEventsBean> matchLiveEvents;

            public String getRouter() {
                return router;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public int getLiveMinute() {
                return liveMinute;
            }

            public void setLiveMinute(int liveMinute) {
                this.liveMinute = liveMinute;
            }

            public String getTagDesc() {
                return tagDesc;
            }

            public void setTagDesc(String tagDesc) {
                this.tagDesc = tagDesc;
            }

            public String getMatchDesc() {
                return matchDesc;
            }

            public void setMatchDesc(String matchDesc) {
                this.matchDesc = matchDesc;
            }

            public String getMatchLiveDesc() {
                return matchLiveDesc;
            }

            public void setMatchLiveDesc(String matchLiveDesc) {
                this.matchLiveDesc = matchLiveDesc;
            }

            public List<MatchLiveEventsBean> getMatchLiveEvents() {
                return matchLiveEvents;
            }

            public void setMatchLiveEvents(List<MatchLiveEventsBean> matchLiveEvents) {
                this.matchLiveEvents = matchLiveEvents;
            }

            /**
             * Each event has both an int minute and a string time, kept independently. isHome is
             * an int, not a boolean, so callers compare it against a number rather than testing it
             * directly.
             */
            public static class MatchLiveEventsBean {
                /**
                 * Unlike the URL strings used for images elsewhere in this file, this holds an
                 * in-memory Android Bitmap, which the bean keeps reachable for as long as the bean
                 * itself is reachable.
                 */
                private Bitmap eventImg;
                private String time;
                private String eventType;
                /**
                 * Reads 0 when unset, which cannot be told apart from an event at minute 0.
                 */
                private int minute;
                private int isHome;

                public Bitmap getEventImg() {
                    return eventImg;
                }

                /**
                 * Stores the caller's Bitmap reference, so recycling that Bitmap elsewhere also
                 * affects what getEventImg returns.
                 */
                public void setEventImg(Bitmap eventImg) {
                    this.eventImg = eventImg;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getEventType() {
                    return eventType;
                }

                public void setEventType(String eventType) {
                    this.eventType = eventType;
                }

                public int getMinute() {
                    return minute;
                }

                public void setMinute(int minute) {
                    this.minute = minute;
                }

                public int getIsHome() {
                    return isHome;
                }

                public void setIsHome(int isHome) {
                    this.isHome = isHome;
                }
            }
        }

        /**
         * Pairs a host side and an away side, each with a name and an image string, plus matchId,
         * router and timing text. matchStatus is an int whose values this class does not
         * interpret.
         */
        public static class HotMatchesBean {
            private String awayTeamImage;
            private String matchTimeDetail;
            private String awayName;
            private String matchId;
            private String router;
            private String hostTeamImage;
            private String matchDesc;
            private String hostName;
            private int matchStatus;

            public String getAwayTeamImage() {
                return awayTeamImage;
            }

            public void setAwayTeamImage(String awayTeamImage) {
                this.awayTeamImage = awayTeamImage;
            }

            public String getMatchTimeDetail() {
                return matchTimeDetail;
            }

            public void setMatchTimeDetail(String matchTimeDetail) {
                this.matchTimeDetail = matchTimeDetail;
            }

            public String getAwayName() {
                return awayName;
            }

            public void setAwayName(String awayName) {
                this.awayName = awayName;
            }

            public String getMatchId() {
                return matchId;
            }

            public void setMatchId(String matchId) {
                this.matchId = matchId;
            }

            public String getRouter() {
                return router;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public String getHostTeamImage() {
                return hostTeamImage;
            }

            public void setHostTeamImage(String hostTeamImage) {
                this.hostTeamImage = hostTeamImage;
            }

            public String getMatchDesc() {
                return matchDesc;
            }

            public void setMatchDesc(String matchDesc) {
                this.matchDesc = matchDesc;
            }

            public String getHostName() {
                return hostName;
            }

            public void setHostName(String hostName) {
                this.hostName = hostName;
            }

            public int getMatchStatus() {
                return matchStatus;
            }

            public void setMatchStatus(int matchStatus) {
                this.matchStatus = matchStatus;
            }
        }

        /**
         * One scoreboard group holding a name, its team rows and an isDefault int. Nothing here
         * makes sure only one group in leagueScoreboard has isDefault set, so a reader choosing
         * the default must decide what to do when there are none or several.
         */
        public static class LeagueScoreboardBean {
            private String groupName;
            /**
             * Team rows of this group, kept in list order and not sorted by rank or score.
             */
            private List<TeamsBean> teamList;
            private int isDefault;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public List<TeamsBean> getTeamList() {
                return teamList;
            }

            public void setTeamList(List<TeamsBean> teamList) {
                this.teamList = teamList;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            /**
             * All thirteen fields are Strings, including rank, win, draw, loss and score. Sorting
             * rows by rank as text puts "10" before "2", so parse the values to numbers before
             * comparing.
             */
            public static class TeamsBean {
                private String router;
                private String name;
                private String sq;
                private String win;
                private String jq;
                private String icon;
                private String loss;
                private String rank;
                private String asiaDraw;
                private String draw;
                private String asiaLoss;
                private String score;
                private String asiaWin;

                public String getRouter() {
                    return router;
                }

                public void setRouter(String router) {
                    this.router = router;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSq() {
                    return sq;
                }

                public void setSq(String sq) {
                    this.sq = sq;
                }

                public String getWin() {
                    return win;
                }

                public void setWin(String win) {
                    this.win = win;
                }

                public String getJq() {
                    return jq;
                }

                public void setJq(String jq) {
                    this.jq = jq;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getLoss() {
                    return loss;
                }

                public void setLoss(String loss) {
                    this.loss = loss;
                }

                public String getRank() {
                    return rank;
                }

                public void setRank(String rank) {
                    this.rank = rank;
                }

                public String getAsiaDraw() {
                    return asiaDraw;
                }

                public void setAsiaDraw(String asiaDraw) {
                    this.asiaDraw = asiaDraw;
                }

                public String getDraw() {
                    return draw;
                }

                public void setDraw(String draw) {
                    this.draw = draw;
                }

                public String getAsiaLoss() {
                    return asiaLoss;
                }

                public void setAsiaLoss(String asiaLoss) {
                    this.asiaLoss = asiaLoss;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getAsiaWin() {
                    return asiaWin;
                }

                public void setAsiaWin(String asiaWin) {
                    this.asiaWin = asiaWin;
                }
            }
        }
    }
}
