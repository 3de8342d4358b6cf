/*
 * Holds a tree of plain mutable value objects. The root keeps a list of RespBean, and each
 * RespBean branches into history rows, two lineups, team-strength analyses, match statistics and a
 * tab list, nested down to leaf classes of String and int fields. No method computes anything:
 * every getter returns the stored reference and every setter overwrites it, so there is no
 * required call order. Instances share no state except objects a caller passes to more than one
 * setter. Unset references read as null and unset ints as 0, so code walking the tree must check
 * each level. Several nested classes carry identical fields under different names, and some reuse
 * a simple name in different scopes, so the class a field uses depends on where it is declared.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * Adds one field, resp, to whatever BaseResponse carries. The rest of this class is that field's
 * accessor pair and the nested holder types, so everything below is reached through getResp().
 */
public class FootballDetailDataResponse extends BaseResponse {

    /**
     * Stays null until setResp runs. An empty list and a null list are different states here, and
     * nothing converts one into the other.
     */
    private List<RespBean> resp;

    /**
     * Returns the stored list reference itself, not a copy, so a caller that sorts or removes
     * entries, where the list allows it, changes what every later caller sees. Reading the first
     * section is getResp().get(0), which throws IndexOutOfBoundsException on an empty list and
     * NullPointerException when resp was never set.
     */
    public List<RespBean> getResp() {
        return resp;
    }

    /**
     * Stores the argument as given, null included. No copy is taken, so a caller that keeps the
     * same list and edits it later also edits this response.
     */
    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * One section of the data, made of five independent parts, each a separate nested type, with
     * no method tying them together. Any part can be null on its own, so code that shows only the
     * lineup can ignore the other four.
     */
    public static class RespBean {
        /**
         * Typed HistoryBean, a title with a row list. MatchStatisticsBean below has a field with
         * the same name typed HistoryBattlesBean, which holds counts and scores instead, so the
         * two are not interchangeable even though the field names match.
         */
        private HistoryBean history_battles;
        private LineUpBean line_up;
        private MatchStatisticsBean match_statistics;
        /**
         * Kept in the order the list was set. Nothing here sorts it or checks how many entries
         * have is_default set.
         */
        private List<TabListBean> tab_list;
        private TeamStrengthBean team_strength;

        /**
         * Like every getter in this file, returns the field without substituting a default.
         * Chained reads such as getHistory_battles().getHistory_list() therefore throw
         * NullPointerException if either level is unset.
         */
        public HistoryBean getHistory_battles() {
            return history_battles;
        }

        public LineUpBean getLine_up() {
            return line_up;
        }

        public MatchStatisticsBean getMatch_statistics() {
            return match_statistics;
        }

        public List<TabListBean> getTab_list() {
            return tab_list;
        }

        public TeamStrengthBean getTeam_strength() {
            return team_strength;
        }

        /**
         * Like every setter in this file, overwrites the field with the argument and returns
         * nothing. Passing null clears that part, and nothing checks the value.
         */
        public void setHistory_battles(HistoryBean history_battles) {
            this.history_battles = history_battles;
        }

        public void setLine_up(LineUpBean line_up) {
            this.line_up = line_up;
        }

        public void setMatch_statistics(MatchStatisticsBean match_statistics) {
            this.match_statistics = match_statistics;
        }

        public void setTab_list(List<TabListBean> tab_list) {
            this.tab_list = tab_list;
        }

        public void setTeam_strength(TeamStrengthBean team_strength) {
            this.team_strength = team_strength;
        }

        /**
         * Groups a heading with its row list. Either may be null independently, and a non-null
         * title over an empty row list is a distinct state that can be represented.
         */
        public static class HistoryBean {
            /**
             * getHistory_list returns this list reference directly, so sorting it in place
             * reorders it for every reader.
             */
            private List<HistoryListBean> history_list;
            private String title;

            public List<HistoryListBean> getHistory_list() {
                return history_list;
            }

            public String getTitle() {
                return title;
            }

            public void setHistory_list(List<HistoryListBean> history_list) {
                this.history_list = history_list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One row of the history list. All eleven fields are plain Strings with no parsing or
             * validation. The score is a single string here, unlike DataBean further down, which
             * splits it into host_score and away_score.
             */
            public static class HistoryListBean {
                private String away_name;
                private String away_team_image;
                private String host_name;
                private String host_team_image;
                private String match_desc;
                /**
                 * An identifier held as text, so comparisons between rows need equals rather than
                 * ==. Two rows with the same match_id are both kept, since nothing here enforces
                 * uniqueness.
                 */
                private String match_id;
                /**
                 * Color kept as raw text. Code that turns it into a display color must cope with
                 * null or an unexpected format, because nothing here checks it.
                 */
                private String match_result_color;
                private String match_result_desc;
                /**
                 * Time kept as text. Comparing rows by time needs parsing first, because string
                 * order and time order need not agree.
                 */
                private String match_time_detail;
                private String odds_desc;
                /**
                 * Whole score as one string. A caller that wants separate numbers has to split and
                 * parse it and handle null itself.
                 */
                private String score;

                public String getAway_name() {
                    return away_name;
                }

                public String getAway_team_image() {
                    return away_team_image;
                }

                public String getHost_name() {
                    return host_name;
                }

                public String getHost_team_image() {
                    return host_team_image;
                }

                public String getMatch_desc() {
                    return match_desc;
                }

                public String getMatch_id() {
                    return match_id;
                }

                public String getMatch_result_color() {
                    return match_result_color;
                }

                public String getMatch_result_desc() {
                    return match_result_desc;
                }

                public String getMatch_time_detail() {
                    return match_time_detail;
                }

                public String getOdds_desc() {
                    return odds_desc;
                }

                public String getScore() {
                    return score;
                }

                public void setAway_name(String away_name) {
                    this.away_name = away_name;
                }

                public void setAway_team_image(String away_team_image) {
                    this.away_team_image = away_team_image;
                }

                public void setHost_name(String host_name) {
                    this.host_name = host_name;
                }

                public void setHost_team_image(String host_team_image) {
                    this.host_team_image = host_team_image;
                }

                public void setMatch_desc(String match_desc) {
                    this.match_desc = match_desc;
                }

                public void setMatch_id(String match_id) {
                    this.match_id = match_id;
                }

                public void setMatch_result_color(String match_result_color) {
                    this.match_result_color = match_result_color;
                }

                public void setMatch_result_desc(String match_result_desc) {
                    this.match_result_desc = match_result_desc;
                }

                public void setMatch_time_detail(String match_time_detail) {
                    this.match_time_detail = match_time_detail;
                }

                public void setOdds_desc(String odds_desc) {
                    this.odds_desc = odds_desc;
                }

                public void setScore(String score) {
                    this.score = score;
                }
            }
        }

        /**
         * Wraps two lineups of the same type, LineupBean, whose name differs from this class only
         * by the case of one letter. LineupBean is nested here, so that name written inside this
         * class resolves to the inner class.
         */
        public static class LineUpBean {
            /**
             * act_lineup and predict_lineup share one type, so code that renders one can render
             * the other unchanged. Either may be null while the other is set.
             */
            private LineupBean act_lineup;
            private LineupBean predict_lineup;

            public LineupBean getAct_lineup() {
                return act_lineup;
            }

            public LineupBean getPredict_lineup() {
                return predict_lineup;
            }

            public void setAct_lineup(LineupBean act_lineup) {
                this.act_lineup = act_lineup;
            }

            public void setPredict_lineup(LineupBean predict_lineup) {
                this.predict_lineup = predict_lineup;
            }

            /**
             * One lineup: host and away player groups, both team names, status and title, plus
             * influence and missing-player parts declared as nested classes below.
             */
            public static class LineupBean {
            /**
             * An int, so an unset value reads as 0 and can't be told apart from an explicit 0.
             * This class does not state which values are meaningful.
             */
            private int has_level;
            /**
             * Two levels of lists: each element of the outer list is itself a list of
             * LocationBean. No size is fixed at either level, so an outer list of 4 groups may
             * hold inner lists of 1, 4, 3 and 2 players. Null can appear at the outer list, at an
             * inner list or as a single element.
             */
            private List<List<LocationBean>> host;
            private String host_name;
            /**
             * Typed InfluenceBean, nested later in this same class, which holds per-side row
             * lists.
             */
            private InfluenceBean influence;
            /**
             * Resolves to the MissingStatusBean nested in this class, whose sides carry a
             * missing_influence part. MatchStatisticsBean declares a different class with the same
             * simple name and no such part.
             */
            private MissingStatusBean missing_status;
            private String away_name;
            /**
             * Same nested-list shape as host. Nothing requires the two sides to have the same
             * number of groups or players.
             */
            private List<List<LocationBean>> away;
            /**
             * Status and title are free text, and no method here branches on them.
             */
            private String status;
            /**
             * Nothing checks that a lineup's title fits the field that holds it, act_lineup or
             * predict_lineup.
             */
            private String title;

                public int getHas_level() {
                    return has_level;
                }

                /**
                 * Returns the outer list itself. Getting the first player of the second group is
                 * getHost().get(1).get(0), which throws IndexOutOfBoundsException when there is
                 * only one group or that group is empty.
                 */
                public List<List<LocationBean>> getHost() {
                    return host;
                }

                public String getHost_name() {
                    return host_name;
                }

                public InfluenceBean getInfluence() {
                    return influence;
                }

                public MissingStatusBean getMissing_status() {
                    return missing_status;
                }

                public String getAway_name() {
                    return away_name;
                }

                public List<List<LocationBean>> getAway() {
                    return away;
                }

                public String getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public void setHas_level(int has_level) {
                    this.has_level = has_level;
                }

                /**
                 * Takes the nested list as is. Edits a caller makes later to the outer list or to
                 * any inner list show up through getHost().
                 */
                public void setHost(List<List<LocationBean>> host) {
                    this.host = host;
                }

                public void setHost_name(String host_name) {
                    this.host_name = host_name;
                }

                public void setInfluence(InfluenceBean influence) {
                    this.influence = influence;
                }

                public void setMissing_status(MissingStatusBean missing_status) {
                    this.missing_status = missing_status;
                }

                public void setAway_name(String away_name) {
                    this.away_name = away_name;
                }

                public void setAway(List<List<LocationBean>> away) {
                    this.away = away;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * One player slot in a lineup group: ten String fields with no rule across fields.
                 * player_id, name and player_name sit side by side, and nothing here keeps them
                 * consistent.
                 */
                public static class LocationBean {
                    private String app;
                    private String level;
                    private String level_color;
                    private String name;
                    /**
                     * player_id is text, so lookups keyed on it need equals. Two slots with the
                     * same id are both kept.
                     */
                    private String player_id;
                    private String player_info_all;
                    private String player_name;
                    private String player_position;
                    /**
                     * Rating is text even when it looks numeric. Float.parseFloat throws
                     * NullPointerException on null and NumberFormatException on text such as an
                     * empty string, so a caller converting it needs both guards.
                     */
                    private String rating;
                    /**
                     * As a String, a shirt number like "07" keeps its leading zero, which an int
                     * field would reduce to 7.
                     */
                    private String shirt_num;

                    public String getApp() {
                        return app;
                    }

                    public String getLevel() {
                        return level;
                    }

                    public String getLevel_color() {
                        return level_color;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getPlayer_id() {
                        return player_id;
                    }

                    public String getPlayer_info_all() {
                        return player_info_all;
                    }

                    public String getPlayer_name() {
                        return player_name;
                    }

                    public String getPlayer_position() {
                        return player_position;
                    }

                    public String getRating() {
                        return rating;
                    }

                    public String getShirt_num() {
                        return shirt_num;
                    }

                    public void setApp(String app) {
                        this.app = app;
                    }

                    public void setLevel(String level) {
                        this.level = level;
                    }

                    public void setLevel_color(String level_color) {
                        this.level_color = level_color;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setPlayer_id(String player_id) {
                        this.player_id = player_id;
                    }

                    public void setPlayer_info_all(String player_info_all) {
                        this.player_info_all = player_info_all;
                    }

                    public void setPlayer_name(String player_name) {
                        this.player_name = player_name;
                    }

                    public void setPlayer_position(String player_position) {
                        this.player_position = player_position;
                    }

                    public void setRating(String rating) {
                        this.rating = rating;
                    }

                    public void setShirt_num(String shirt_num) {
                        this.shirt_num = shirt_num;
                    }
                }

                /**
                 * Missing-player summary for one lineup: a title and a MissingTeamBean for each
                 * side.
                 */
                public static class MissingStatusBean {
                    private MissingTeamBean away;
                    private MissingTeamBean host;
                    private String title;

                    public MissingTeamBean getAway() {
                        return away;
                    }

                    public MissingTeamBean getHost() {
                        return host;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setAway(MissingTeamBean away) {
                        this.away = away;
                    }

                    public void setHost(MissingTeamBean host) {
                        this.host = host;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    /**
                     * One side's missing-player data: a name, free-text items, player rows and an
                     * influence table. The items list and the players list are independent, so
                     * nothing pairs the third item with the third player.
                     */
                    public static class MissingTeamBean {
                        /**
                         * Separate from missing_players, so either can be present without the
                         * other. It stays null when never set.
                         */
                        private MissingInfluenceBean missing_influence;
                        private String name;
                        private List<String> items;
                        /**
                         * Each element is the MissingPlayersBean nested in this class. The list
                         * may be empty or null, or may hold null elements.
                         */
                        private List<MissingPlayersBean> missing_players;

                        public MissingInfluenceBean getMissing_influence() {
                            return missing_influence;
                        }

                        public String getName() {
                            return name;
                        }

                        public List<String> getItems() {
                            return items;
                        }

                        public List<MissingPlayersBean> getMissing_players() {
                            return missing_players;
                        }

                        public void setMissing_influence(MissingInfluenceBean missing_influence) {
                            this.missing_influence = missing_influence;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setItems(List<String> items) {
                            this.items = items;
                        }

                        public void setMissing_players(List<MissingPlayersBean> missing_players) {
                            this.missing_players = missing_players;
                        }

                        /**
                         * Six String fields for one absent player. MatchStatisticsBean has two
                         * more classes with exactly these fields, MissingPlayersBeanX and another
                         * MissingPlayersBean. All three are separate types, so a list of one can't
                         * be assigned to a field of another without copying field by field.
                         */
                        public static class MissingPlayersBean {
                            /**
                             * Attempts and score are text, so any numeric use needs parsing with
                             * null and format checks.
                             */
                            private String attempts;
                            private String player_name;
                            private String position;
                            private String position_color;
                            private String score;
                            private String status;

                            public String getAttempts() {
                                return attempts;
                            }

                            public String getPlayer_name() {
                                return player_name;
                            }

                            public String getPosition() {
                                return position;
                            }

                            public String getPosition_color() {
                                return position_color;
                            }

                            public String getScore() {
                                return score;
                            }

                            public String getStatus() {
                                return status;
                            }

                            public void setAttempts(String attempts) {
                                this.attempts = attempts;
                            }

                            public void setPlayer_name(String player_name) {
                                this.player_name = player_name;
                            }

                            public void setPosition(String position) {
                                this.position = position;
                            }

                            public void setPosition_color(String position_color) {
                                this.position_color = position_color;
                            }

                            public void setScore(String score) {
                                this.score = score;
                            }

                            public void setStatus(String status) {
                                this.status = status;
                            }
                        }

                        /**
                         * An influence table: a title plus rows, each row holding a left and a
                         * right cell.
                         */
                        public static class MissingInfluenceBean {
                            private String title;
                            /**
                             * Row order is whatever was set, and nothing sorts or removes repeated
                             * rows.
                             */
                            private List<MissingDataBean> data;

                            public String getTitle() {
                                return title;
                            }

                            public List<MissingDataBean> getData() {
                                return data;
                            }

                            public void setTitle(String title) {
                                this.title = title;
                            }

                            public void setData(List<MissingDataBean> data) {
                                this.data = data;
                            }

                            /**
                             * One row pairing two cells of the same type. left and right are set
                             * separately, so a row with only one side filled can be represented
                             * and a renderer must check each side.
                             */
                            public static class MissingDataBean {
                                private InfluenceDataBean left;
                                private InfluenceDataBean right;

                                public InfluenceDataBean getLeft() {
                                    return left;
                                }

                                public InfluenceDataBean getRight() {
                                    return right;
                                }

                                public void setLeft(InfluenceDataBean left) {
                                    this.left = left;
                                }

                                public void setRight(InfluenceDataBean right) {
                                    this.right = right;
                                }

                                /**
                                 * A single cell of four Strings. arrow and icon are held as text,
                                 * and nothing here maps them to images or directions.
                                 */
                                public static class InfluenceDataBean {
                                    private String arrow;
                                    private String data;
                                    private String icon;
                                    private String name;

                                    public String getArrow() {
                                        return arrow;
                                    }

                                    public String getData() {
                                        return data;
                                    }

                                    public String getIcon() {
                                        return icon;
                                    }

                                    public String getName() {
                                        return name;
                                    }

                                    public void setArrow(String arrow) {
                                        this.arrow = arrow;
                                    }

                                    public void setData(String data) {
                                        this.data = data;
                                    }

                                    public void setIcon(String icon) {
                                        this.icon = icon;
                                    }

                                    public void setName(String name) {
                                        this.name = name;
                                    }
                                }
                            }
                        }
                    }
                }

                /**
                 * Two row lists of the same type under one title. Nothing requires equal lengths:
                 * with 5 current_lineup rows and 3 routine_performance rows, pairing by index
                 * fails at index 3, so a caller combining them must stop at the shorter size.
                 */
                public static class InfluenceBean {
                    private String title;
                    private List<PerformanceBean> current_lineup;
                    private List<PerformanceBean> routine_performance;

                    public String getTitle() {
                        return title;
                    }

                    public List<PerformanceBean> getCurrent_lineup() {
                        return current_lineup;
                    }

                    public List<PerformanceBean> getRoutine_performance() {
                        return routine_performance;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setCurrent_lineup(List<PerformanceBean> current_lineup) {
                        this.current_lineup = current_lineup;
                    }

                    public void setRoutine_performance(List<PerformanceBean> routine_performance) {
                        this.routine_performance = routine_performance;
                    }

                    /**
                     * One row of three Strings: host and away values beside a desc label, with no
                     * numeric type and no comparison between the sides.
                     */
                    public static class PerformanceBean {
                        private String away;
                        private String desc;
                        private String host;

                        public String getAway() {
                            return away;
                        }

                        public String getDesc() {
                            return desc;
                        }

                        public String getHost() {
                            return host;
                        }

                        public void setAway(String away) {
                            this.away = away;
                        }

                        public void setDesc(String desc) {
                            this.desc = desc;
                        }

                        public void setHost(String host) {
                            this.host = host;
                        }
                    }
                }
            }
        }

        /**
         * Strength data for both teams and the league table. The host and away analyses are
         * separate classes with identical fields, so code written for one side is not
         * type-compatible with the other.
         */
        public static class TeamStrengthBean {
            /**
             * The away side uses AwayTacticsAnalysisBean, whose element classes end in X. The host
             * side uses HostTacticsAnalysisBean with the unsuffixed element classes.
             */
            private AwayTacticsAnalysisBean away_tactics_analysis;
            private HostTacticsAnalysisBean host_tactics_analysis;
            private LeagueStatisticsBean league_statistics;

            public AwayTacticsAnalysisBean getAway_tactics_analysis() {
                return away_tactics_analysis;
            }

            public HostTacticsAnalysisBean getHost_tactics_analysis() {
                return host_tactics_analysis;
            }

            public LeagueStatisticsBean getLeague_statistics() {
                return league_statistics;
            }

            public void setAway_tactics_analysis(AwayTacticsAnalysisBean away_tactics_analysis) {
                this.away_tactics_analysis = away_tactics_analysis;
            }

            public void setHost_tactics_analysis(HostTacticsAnalysisBean host_tactics_analysis) {
                this.host_tactics_analysis = host_tactics_analysis;
            }

            public void setLeague_statistics(LeagueStatisticsBean league_statistics) {
                this.league_statistics = league_statistics;
            }

            /**
             * A title with three lists. The element types are nested here and differ from the host
             * side's only by name.
             */
            public static class AwayTacticsAnalysisBean {
                private String title;
                /**
                 * Each list is stored and returned by reference, and a null list and an empty list
                 * stay distinct.
                 */
                private List<StrengthsBeanX> strengths;
                private List<WeaknessesBeanX> weaknesses;
                /**
                 * styles uses a two-field element type, unlike the other two lists.
                 */
                private List<StylesBeanX> styles;

                public String getTitle() {
                    return title;
                }

                public List<StrengthsBeanX> getStrengths() {
                    return strengths;
                }

                public List<WeaknessesBeanX> getWeaknesses() {
                    return weaknesses;
                }

                public List<StylesBeanX> getStyles() {
                    return styles;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setStrengths(List<StrengthsBeanX> strengths) {
                    this.strengths = strengths;
                }

                public void setWeaknesses(List<WeaknessesBeanX> weaknesses) {
                    this.weaknesses = weaknesses;
                }

                public void setStyles(List<StylesBeanX> styles) {
                    this.styles = styles;
                }

                /**
                 * Four Strings: icon, item, tag and tag_color. The same four fields appear in
                 * three other classes here, so a shared renderer needs one overload per type or a
                 * copy into a single type.
                 */
                public static class StrengthsBeanX {
                    private String icon;
                    private String item;
                    private String tag;
                    private String tag_color;

                    public String getIcon() {
                        return icon;
                    }

                    public String getItem() {
                        return item;
                    }

                    public String getTag() {
                        return tag;
                    }

                    public String getTag_color() {
                        return tag_color;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public void setItem(String item) {
                        this.item = item;
                    }

                    public void setTag(String tag) {
                        this.tag = tag;
                    }

                    public void setTag_color(String tag_color) {
                        this.tag_color = tag_color;
                    }
                }

                /**
                 * Same four fields as StrengthsBeanX but a different type, so a list of one can't
                 * be passed where a list of the other is expected.
                 */
                public static class WeaknessesBeanX {
                    private String icon;
                    private String item;
                    private String tag;
                    private String tag_color;

                    public String getIcon() {
                        return icon;
                    }

                    public String getItem() {
                        return item;
                    }

                    public String getTag() {
                        return tag;
                    }

                    public String getTag_color() {
                        return tag_color;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public void setItem(String item) {
                        this.item = item;
                    }

                    public void setTag(String tag) {
                        this.tag = tag;
                    }

                    public void setTag_color(String tag_color) {
                        this.tag_color = tag_color;
                    }
                }

                /**
                 * Only icon and item, with no tag or tag_color, so these rows carry less than the
                 * other two element types.
                 */
                public static class StylesBeanX {
                    private String icon;
                    private String item;

                    public String getIcon() {
                        return icon;
                    }

                    public String getItem() {
                        return item;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public void setItem(String item) {
                        this.item = item;
                    }
                }
            }

            /**
             * Mirror of the away analysis, using unsuffixed element classes. Nothing shares a
             * declaration between the two, so a field added to one side must be added to the other
             * by hand.
             */
            public static class HostTacticsAnalysisBean {
                private String title;
                private List<StrengthsBean> strengths;
                private List<WeaknessesBean> weaknesses;
                private List<StylesBean> styles;

                public String getTitle() {
                    return title;
                }

                public List<StrengthsBean> getStrengths() {
                    return strengths;
                }

                public List<WeaknessesBean> getWeaknesses() {
                    return weaknesses;
                }

                public List<StylesBean> getStyles() {
                    return styles;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setStrengths(List<StrengthsBean> strengths) {
                    this.strengths = strengths;
                }

                public void setWeaknesses(List<WeaknessesBean> weaknesses) {
                    this.weaknesses = weaknesses;
                }

                public void setStyles(List<StylesBean> styles) {
                    this.styles = styles;
                }

                /**
                 * Same four String fields as the away side's StrengthsBeanX. Values moved between
                 * the two must be copied field by field.
                 */
                public static class StrengthsBean {
                    private String icon;
                    private String item;
                    private String tag;
                    private String tag_color;

                    public String getIcon() {
                        return icon;
                    }

                    public String getItem() {
                        return item;
                    }

                    public String getTag() {
                        return tag;
                    }

                    public String getTag_color() {
                        return tag_color;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public void setItem(String item) {
                        this.item = item;
                    }

                    public void setTag(String tag) {
                        this.tag = tag;
                    }

                    public void setTag_color(String tag_color) {
                        this.tag_color = tag_color;
                    }
                }

                /**
                 * Four Strings matching the class above, but kept as its own type, so lists of the
                 * two can't be mixed.
                 */
                public static class WeaknessesBean {
                    private String icon;
                    private String item;
                    private String tag;
                    private String tag_color;

                    public String getIcon() {
                        return icon;
                    }

                    public String getItem() {
                        return item;
                    }

                    public String getTag() {
                        return tag;
                    }

                    public String getTag_color() {
                        return tag_color;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public void setItem(String item) {
                        this.item = item;
                    }

                    public void setTag(String tag) {
                        this.tag = tag;
                    }

                    public void setTag_color(String tag_color) {
                        this.tag_color = tag_color;
                    }
                }

                /**
                 * Two Strings, the same shape as StylesBeanX on the away side.
                 */
                public static class StylesBean {
                    private String icon;
                    private String item;

                    public String getIcon() {
                        return icon;
                    }

                    public String getItem() {
                        return item;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public void setItem(String item) {
                        this.item = item;
                    }
                }
            }

            /**
             * League figures: three label lists shared by both sides, then per-side score lists.
             * Labels and scores are set separately and never checked against each other.
             */
            public static class LeagueStatisticsBean {
                private String title;
                /**
                 * Host and away use distinct classes with identical fields, HostBeanXXXXXXX and
                 * AwayBeanXXXXXXX.
                 */
                private HostBeanXXXXXXX host;
                private AwayBeanXXXXXXX away;
                /**
                 * A caller pairing these labels with a side's score list by index must check
                 * lengths. With 4 labels and 3 scores, get(3) on the scores throws
                 * IndexOutOfBoundsException.
                 */
                private List<String> overall_items;
                private List<String> attack_items;
                private List<String> defend_items;

                public String getTitle() {
                    return title;
                }

                public HostBeanXXXXXXX getHost() {
                    return host;
                }

                public AwayBeanXXXXXXX getAway() {
                    return away;
                }

                public List<String> getOverall_items() {
                    return overall_items;
                }

                public List<String> getAttack_items() {
                    return attack_items;
                }

                public List<String> getDefend_items() {
                    return defend_items;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setHost(HostBeanXXXXXXX host) {
                    this.host = host;
                }

                public void setAway(AwayBeanXXXXXXX away) {
                    this.away = away;
                }

                public void setOverall_items(List<String> overall_items) {
                    this.overall_items = overall_items;
                }

                public void setAttack_items(List<String> attack_items) {
                    this.attack_items = attack_items;
                }

                public void setDefend_items(List<String> defend_items) {
                    this.defend_items = defend_items;
                }

                /**
                 * One side's league numbers: a name and three score lists whose elements are
                 * Strings.
                 */
                public static class HostBeanXXXXXXX {
                    private String name;
                    /**
                     * Scores are strings inside the list, so charting them means parsing each
                     * element. A null element is kept as it is.
                     */
                    private List<String> attack_score;
                    private List<String> defend_score;
                    private List<String> overall_score;

                    public String getName() {
                        return name;
                    }

                    public List<String> getAttack_score() {
                        return attack_score;
                    }

                    public List<String> getDefend_score() {
                        return defend_score;
                    }

                    public List<String> getOverall_score() {
                        return overall_score;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setAttack_score(List<String> attack_score) {
                        this.attack_score = attack_score;
                    }

                    public void setDefend_score(List<String> defend_score) {
                        this.defend_score = defend_score;
                    }

                    public void setOverall_score(List<String> overall_score) {
                        this.overall_score = overall_score;
                    }
                }

                /**
                 * Same fields as HostBeanXXXXXXX in a separate type, so a method that takes one
                 * won't accept the other.
                 */
                public static class AwayBeanXXXXXXX {
                    private String name;
                    private List<String> attack_score;
                    private List<String> defend_score;
                    private List<String> overall_score;

                    public String getName() {
                        return name;
                    }

                    public List<String> getAttack_score() {
                        return attack_score;
                    }

                    public List<String> getDefend_score() {
                        return defend_score;
                    }

                    public List<String> getOverall_score() {
                        return overall_score;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setAttack_score(List<String> attack_score) {
                        this.attack_score = attack_score;
                    }

                    public void setDefend_score(List<String> defend_score) {
                        this.defend_score = defend_score;
                    }

                    public void setOverall_score(List<String> overall_score) {
                        this.overall_score = overall_score;
                    }
                }
            }
        }

        /**
         * Match statistics with eight independent parts. Several reuse or shadow types declared
         * elsewhere in this file, so check which class a field's type resolves to before changing
         * a nested class.
         */
        public static class MatchStatisticsBean {
            /**
             * HistoryBattlesBean holds a count summary and a score list. It shares its field name
             * with RespBean.history_battles but not its type.
             */
            private HistoryBattlesBean history_battles;
            /**
             * future_match and last_match share FutureMatchBean, so one rendering path can serve
             * both. They are stored separately, and either may be null.
             */
            private FutureMatchBean future_match;
            /**
             * Same type as future_match, so reading the wrong one of the two still compiles and
             * simply yields the other data.
             */
            private FutureMatchBean last_match;
            /**
             * Reuses MatchRecentBean from four levels down inside RecentDataNewBean, so this part
             * has the same history_list and data lists. Any change to that nested class changes
             * this field too.
             */
            private RecentDataNewBean.RecentPageBean.RecentDataBean.MatchRecentBean history_battles_new;
            /**
             * Two scoreboard shapes live side by side. This one holds a single DataBean with three
             * row lists whose rows add three asia_* fields, while match_scoreboard holds one row
             * list of eight-field rows. Neither is derived from the other.
             */
            private MatchScoreboardNewBean match_scoreboard_new;
            /**
             * Typed MatchStatisticsBean.MatchScoreboardBean, whose rows lack the asia_* fields.
             */
            private MatchScoreboardBean match_scoreboard;
            /**
             * Resolves to the MissingStatusBean nested in MatchStatisticsBean, which has no
             * missing_influence table. The lineup's class with the same simple name is a different
             * type.
             */
            private MissingStatusBean missing_status;
            /**
             * Wraps three RecentPageBean views of the same shape.
             */
            private RecentDataNewBean recent_data_new;

            public FutureMatchBean getFuture_match() {
                return future_match;
            }

            public HistoryBattlesBean getHistory_battles() {
                return history_battles;
            }

            public RecentDataNewBean.RecentPageBean.RecentDataBean.MatchRecentBean getHistory_battles_new() {
                return history_battles_new;
            }

            public FutureMatchBean getLast_match() {
                return last_match;
            }

            public MatchScoreboardBean getMatch_scoreboard() {
                return match_scoreboard;
            }

            public MatchScoreboardNewBean getMatch_scoreboard_new() {
                return match_scoreboard_new;
            }

            public MissingStatusBean getMissing_status() {
                return missing_status;
            }

            public RecentDataNewBean getRecent_data_new() {
                return recent_data_new;
            }

            public void setFuture_match(FutureMatchBean future_match) {
                this.future_match = future_match;
            }

            public void setHistory_battles(HistoryBattlesBean history_battles) {
                this.history_battles = history_battles;
            }

            public void setHistory_battles_new(RecentDataNewBean.RecentPageBean.RecentDataBean.MatchRecentBean history_battles_new) {
                this.history_battles_new = history_battles_new;
            }

            public void setLast_match(FutureMatchBean last_match) {
                this.last_match = last_match;
            }

            public void setMatch_scoreboard(MatchScoreboardBean match_scoreboard) {
                this.match_scoreboard = match_scoreboard;
            }

            public void setMatch_scoreboard_new(MatchScoreboardNewBean match_scoreboard_new) {
                this.match_scoreboard_new = match_scoreboard_new;
            }

            public void setMissing_status(MissingStatusBean missing_status) {
                this.missing_status = missing_status;
            }

            public void setRecent_data_new(RecentDataNewBean recent_data_new) {
                this.recent_data_new = recent_data_new;
            }

            /**
             * A title and one FutureBean per side, serving both future_match and last_match.
             */
            public static class FutureMatchBean {
                private String title;
                private FutureBean host;
                private FutureBean away;

                public String getTitle() {
                    return title;
                }

                public FutureBean getHost() {
                    return host;
                }

                public FutureBean getAway() {
                    return away;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setHost(FutureBean host) {
                    this.host = host;
                }

                public void setAway(FutureBean away) {
                    this.away = away;
                }

                /**
                 * A side's name plus its list of match entries.
                 */
                public static class FutureBean {
                    private String name;
                    /**
                     * List order is kept as set, and nothing sorts it by match_time.
                     */
                    private List<FutureDataBean> data;

                    public String getName() {
                        return name;
                    }

                    public List<FutureDataBean> getData() {
                        return data;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setData(List<FutureDataBean> data) {
                        this.data = data;
                    }

                    /**
                     * Four Strings. Times stay as text with no date type, so sorting or comparing
                     * them needs parsing first.
                     */
                    public static class FutureDataBean {
                        private String league;
                        private String match_desc;
                        private String match_time;
                        private String time_desc;

                        public String getLeague() {
                            return league;
                        }

                        public String getMatch_desc() {
                            return match_desc;
                        }

                        public String getMatch_time() {
                            return match_time;
                        }

                        public String getTime_desc() {
                            return time_desc;
                        }

                        public void setLeague(String league) {
                            this.league = league;
                        }

                        public void setMatch_desc(String match_desc) {
                            this.match_desc = match_desc;
                        }

                        public void setMatch_time(String match_time) {
                            this.match_time = match_time;
                        }

                        public void setTime_desc(String time_desc) {
                            this.time_desc = time_desc;
                        }
                    }
                }
            }

            /**
             * Missing-player summary used by match statistics. Unlike the lineup's version, each
             * side here is a different class, AwayBeanXXXXX and HostBeanXXXXX, and neither has an
             * influence table.
             */
            public static class MissingStatusBean {
                private String title;
                private AwayBeanXXXXX away;
                private HostBeanXXXXX host;

                public String getTitle() {
                    return title;
                }

                public AwayBeanXXXXX getAway() {
                    return away;
                }

                public HostBeanXXXXX getHost() {
                    return host;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setAway(AwayBeanXXXXX away) {
                    this.away = away;
                }

                public void setHost(HostBeanXXXXX host) {
                    this.host = host;
                }

                /**
                 * Away side: a name, free-text items and rows of MissingPlayersBeanX.
                 */
                public static class AwayBeanXXXXX {
                    private String name;
                    private List<String> items;
                    /**
                     * The element type is the X-suffixed class nested just below, distinct from
                     * the host side's element type.
                     */
                    private List<MissingPlayersBeanX> missing_players;

                    public String getName() {
                        return name;
                    }

                    public List<String> getItems() {
                        return items;
                    }

                    public List<MissingPlayersBeanX> getMissing_players() {
                        return missing_players;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setItems(List<String> items) {
                        this.items = items;
                    }

                    public void setMissing_players(List<MissingPlayersBeanX> missing_players) {
                        this.missing_players = missing_players;
                    }

                    /**
                     * Same six String fields as the host side's MissingPlayersBean and the
                     * lineup's MissingPlayersBean, yet a separate type.
                     */
                    public static class MissingPlayersBeanX {
                        private String attempts;
                        private String player_name;
                        private String position;
                        private String position_color;
                        private String score;
                        private String status;

                        public String getAttempts() {
                            return attempts;
                        }

                        public String getPlayer_name() {
                            return player_name;
                        }

                        public String getPosition() {
                            return position;
                        }

                        public String getPosition_color() {
                            return position_color;
                        }

                        public String getScore() {
                            return score;
                        }

                        public String getStatus() {
                            return status;
                        }

                        public void setAttempts(String attempts) {
                            this.attempts = attempts;
                        }

                        public void setPlayer_name(String player_name) {
                            this.player_name = player_name;
                        }

                        public void setPosition(String position) {
                            this.position = position;
                        }

                        public void setPosition_color(String position_color) {
                            this.position_color = position_color;
                        }

                        public void setScore(String score) {
                            this.score = score;
                        }

                        public void setStatus(String status) {
                            this.status = status;
                        }
                    }
                }

                /**
                 * Host side with the same fields as AwayBeanXXXXX, whose player rows use the
                 * MissingPlayersBean nested inside it.
                 */
                public static class HostBeanXXXXX {
                    private String name;
                    private List<String> items;
                    /**
                     * MissingPlayersBean here resolves to the class nested in HostBeanXXXXX, the
                     * nearest declaration in scope. The lineup's class with the same name is not
                     * in scope here, so renaming the nested class would stop this reference from
                     * compiling rather than switch it to another type.
                     */
                    private List<MissingPlayersBean> missing_players;

                    public String getName() {
                        return name;
                    }

                    public List<String> getItems() {
                        return items;
                    }

                    public List<MissingPlayersBean> getMissing_players() {
                        return missing_players;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setItems(List<String> items) {
                        this.items = items;
                    }

                    public void setMissing_players(List<MissingPlayersBean> missing_players) {
                        this.missing_players = missing_players;
                    }

                    /**
                     * Six Strings, the same shape as MissingPlayersBeanX above.
                     */
                    public static class MissingPlayersBean {
                        private String attempts;
                        private String player_name;
                        private String position;
                        private String position_color;
                        private String score;
                        private String status;

                        public String getAttempts() {
                            return attempts;
                        }

                        public String getPlayer_name() {
                            return player_name;
                        }

                        public String getPosition() {
                            return position;
                        }

                        public String getPosition_color() {
                            return position_color;
                        }

                        public String getScore() {
                            return score;
                        }

                        public String getStatus() {
                            return status;
                        }

                        public void setAttempts(String attempts) {
                            this.attempts = attempts;
                        }

                        public void setPlayer_name(String player_name) {
                            this.player_name = player_name;
                        }

                        public void setPosition(String position) {
                            this.position = position;
                        }

                        public void setPosition_color(String position_color) {
                            this.position_color = position_color;
                        }

                        public void setScore(String score) {
                            this.score = score;
                        }

                        public void setStatus(String status) {
                            this.status = status;
                        }
                    }
                }
            }

            /**
             * A title plus three views of recent form, host_away, league and all, each of the same
             * RecentPageBean type. A caller choosing among them can use one code path for
             * whichever it picks.
             */
            public static class RecentDataNewBean {
                private String title;
                private RecentPageBean host_away;
                private RecentPageBean league;
                /**
                 * Like host_away and league, this can be null independently of the other two.
                 */
                private RecentPageBean all;

                public String getTitle() {
                    return title;
                }

                public RecentPageBean getHost_away() {
                    return host_away;
                }

                public RecentPageBean getLeague() {
                    return league;
                }

                public RecentPageBean getAll() {
                    return all;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setHost_away(RecentPageBean host_away) {
                    this.host_away = host_away;
                }

                public void setLeague(RecentPageBean league) {
                    this.league = league;
                }

                public void setAll(RecentPageBean all) {
                    this.all = all;
                }

                /**
                 * One view: a name, per-side recent match lists in recent_data, and per-side
                 * tallies in host and away. Tallies and lists are stored apart, so the counts in
                 * TopBean are not checked against the number of matches listed.
                 */
                public static class RecentPageBean {
                    private String name;
                    private RecentDataBean recent_data;
                    /**
                     * host and away tallies are TopBean objects held apart from recent_data, so
                     * setting one leaves the other unchanged.
                     */
                    private TopBean host;
                    private TopBean away;

                    public String getName() {
                        return name;
                    }

                    public RecentDataBean getRecent_data() {
                        return recent_data;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setRecent_data(RecentDataBean recent_data) {
                        this.recent_data = recent_data;
                    }

                    public TopBean getHost() {
                        return host;
                    }

                    public void setHost(TopBean host) {
                        this.host = host;
                    }

                    public TopBean getAway() {
                        return away;
                    }

                    public void setAway(TopBean away) {
                        this.away = away;
                    }

                    /**
                     * Pairs one MatchRecentBean per side. The away accessor pair is declared
                     * before the host pair, which has no effect on behavior.
                     */
                    public static class RecentDataBean {
                        private MatchRecentBean away;
                        private MatchRecentBean host;

                        public MatchRecentBean getAway() {
                            return away;
                        }

                        public void setAway(MatchRecentBean away) {
                            this.away = away;
                        }

                        public MatchRecentBean getHost() {
                            return host;
                        }

                        public void setHost(MatchRecentBean host) {
                            this.host = host;
                        }

                        /**
                         * Two lists of the same DataBean type, history_list and data, plus title,
                         * desc and count strings. Both lists may be set at once, and the class
                         * doesn't say which one a caller should read.
                         */
                        public static class MatchRecentBean {
                            private List<DataBean> history_list;
                            private String title;
                            private String desc;
                            /**
                             * count is text and not tied to either list's size. With count "6" and
                             * a data list of 4 rows, nothing here adjusts either value.
                             */
                            private String count;
                            /**
                             * data and history_list share an element type, so one DataBean object
                             * can sit in both lists at once. Editing it through one list then
                             * shows in the other.
                             */
                            private List<DataBean> data;

                            public List<DataBean> getHistory_list() {
                                return history_list;
                            }

                            public void setHistory_list(List<DataBean> history_list) {
                                this.history_list = history_list;
                            }

                            public String getTitle() {
                                return title;
                            }

                            public void setTitle(String title) {
                                this.title = title;
                            }

                            public String getDesc() {
                                return desc;
                            }

                            public void setDesc(String desc) {
                                this.desc = desc;
                            }

                            public String getCount() {
                                return count;
                            }

                            public void setCount(String count) {
                                this.count = count;
                            }

                            public List<DataBean> getData() {
                                return data;
                            }

                            public void setData(List<DataBean> data) {
                                this.data = data;
                            }

                            /**
                             * One past match: team names, separate host and away scores, a result,
                             * odds info, times, season text and per-side grades. Every scalar
                             * value is a String.
                             */
                            public static class DataBean {
                                private String host_name;
                                private String away_name;
                                /**
                                 * Scores are split per side as text. A goal difference means
                                 * parsing both, for example "3" and "1" giving 2, with null checks
                                 * first.
                                 */
                                private String away_score;
                                private String host_score;
                                /**
                                 * A nested object rather than text, null when unset, so
                                 * getMatch_result().getResult() needs a check first;
                                 * getAsia_odds() is the same.
                                 */
                                private MatchResultBean match_result;
                                private AsiaOddsBean asia_odds;
                                private String match_time;
                                private String season_pre;
                                private String match_time_detail;

                                /**
                                 * host_grade and away_grade are declared after the other fields
                                 * but behave like them, and field order has no effect on these
                                 * accessors.
                                 */
                                private String host_grade;
                                private String away_grade;

                                public String getHost_grade() {
                                    return host_grade;
                                }

                                public void setHost_grade(String host_grade) {
                                    this.host_grade = host_grade;
                                }

                                public String getAway_grade() {
                                    return away_grade;
                                }

                                public void setAway_grade(String away_grade) {
                                    this.away_grade = away_grade;
                                }

                                public String getHost_name() {
                                    return host_name;
                                }

                                public void setHost_name(String host_name) {
                                    this.host_name = host_name;
                                }

                                public String getAway_name() {
                                    return away_name;
                                }

                                public void setAway_name(String away_name) {
                                    this.away_name = away_name;
                                }

                                public String getAway_score() {
                                    return away_score;
                                }

                                public void setAway_score(String away_score) {
                                    this.away_score = away_score;
                                }

                                public String getHost_score() {
                                    return host_score;
                                }

                                public void setHost_score(String host_score) {
                                    this.host_score = host_score;
                                }

                                public MatchResultBean getMatch_result() {
                                    return match_result;
                                }

                                public void setMatch_result(MatchResultBean match_result) {
                                    this.match_result = match_result;
                                }

                                public AsiaOddsBean getAsia_odds() {
                                    return asia_odds;
                                }

                                public void setAsia_odds(AsiaOddsBean asia_odds) {
                                    this.asia_odds = asia_odds;
                                }

                                public String getMatch_time() {
                                    return match_time;
                                }

                                public void setMatch_time(String match_time) {
                                    this.match_time = match_time;
                                }

                                public String getSeason_pre() {
                                    return season_pre;
                                }

                                public void setSeason_pre(String season_pre) {
                                    this.season_pre = season_pre;
                                }

                                public String getMatch_time_detail() {
                                    return match_time_detail;
                                }

                                public void setMatch_time_detail(String match_time_detail) {
                                    this.match_time_detail = match_time_detail;
                                }

                                /**
                                 * result is an int while result_str and odds are text, and nothing
                                 * maps one onto another. A result of 0 beside any result_str can
                                 * be represented.
                                 */
                                public static class MatchResultBean {
                                    /**
                                     * Defaults to 0 when never set, which can't be told apart from
                                     * an explicit 0.
                                     */
                                    private int result;
                                    private String result_str;
                                    private String odds;

                                    public int getResult() {
                                        return result;
                                    }

                                    public void setResult(int result) {
                                        this.result = result;
                                    }

                                    public String getResult_str() {
                                        return result_str;
                                    }

                                    public void setResult_str(String result_str) {
                                        this.result_str = result_str;
                                    }

                                    public String getOdds() {
                                        return odds;
                                    }

                                    public void setOdds(String odds) {
                                        this.odds = odds;
                                    }
                                }

                                /**
                                 * Two Strings: a color and a result text. This result_str is a
                                 * separate field from MatchResultBean's result_str.
                                 */
                                public static class AsiaOddsBean {
                                    private String color;
                                    private String result_str;

                                    public String getColor() {
                                        return color;
                                    }

                                    public void setColor(String color) {
                                        this.color = color;
                                    }

                                    public String getResult_str() {
                                        return result_str;
                                    }

                                    public void setResult_str(String result_str) {
                                        this.result_str = result_str;
                                    }
                                }
                            }
                        }
                    }

                    /**
                     * A per-side tally of five int counters plus a name, all counters defaulting
                     * to 0. No total is stored: with win 3, draw 1 and loss 2 a caller summing
                     * gets 6, but that sum is the caller's to compute.
                     */
                    public static class TopBean {
                        private String name;
                        private int win;
                        /**
                         * loss and lost are separate counters with separate accessors, so setting
                         * one leaves the other unchanged.
                         */
                        private int loss;
                        private int draw;
                        private int goal;
                        /**
                         * goal and lost are plain ints, and no difference between them is stored.
                         */
                        private int lost;

                        public int getDraw() {
                            return draw;
                        }

                        public void setDraw(int draw) {
                            this.draw = draw;
                        }

                        public int getGoal() {
                            return goal;
                        }

                        public void setGoal(int goal) {
                            this.goal = goal;
                        }

                        public int getLost() {
                            return lost;
                        }

                        public void setLost(int lost) {
                            this.lost = lost;
                        }

                        public int getLoss() {
                            return loss;
                        }

                        public void setLoss(int loss) {
                            this.loss = loss;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public int getWin() {
                            return win;
                        }

                        public void setWin(int win) {
                            this.win = win;
                        }
                    }
                }
            }

            /**
             * A title with a single DataBean, not a list, unlike MatchScoreboardBean.data below.
             */
            public static class MatchScoreboardNewBean {
                private String title;
                private DataBean data;

                public String getTitle() {
                    return title;
                }

                public DataBean getData() {
                    return data;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setData(DataBean data) {
                    this.data = data;
                }

                /**
                 * Three row lists, all, host_away and last_six, of the same row type. Each list is
                 * stored independently, and none is derived from another.
                 */
                public static class DataBean {
                    /**
                     * Inside this DataBean, MatchScoreboardBean names the class nested just below,
                     * because a member type shadows MatchStatisticsBean.MatchScoreboardBean. If
                     * the nested class were renamed, these fields would resolve to the outer
                     * class, which has title and data instead of row fields.
                     */
                    private List<MatchScoreboardBean> all;
                    private List<MatchScoreboardBean> host_away;
                    /**
                     * Nothing here limits last_six to six rows; the list holds whatever was set.
                     */
                    private List<MatchScoreboardBean> last_six;

                    public List<MatchScoreboardBean> getAll() {
                        return all;
                    }

                    public void setAll(List<MatchScoreboardBean> all) {
                        this.all = all;
                    }

                    public List<MatchScoreboardBean> getHost_away() {
                        return host_away;
                    }

                    public void setHost_away(List<MatchScoreboardBean> host_away) {
                        this.host_away = host_away;
                    }

                    public List<MatchScoreboardBean> getLast_six() {
                        return last_six;
                    }

                    public void setLast_six(List<MatchScoreboardBean> last_six) {
                        this.last_six = last_six;
                    }

                    /**
                     * One table row of eleven Strings: the eight fields of
                     * MatchScoreboardBean.DataBean plus asia_win, asia_go and asia_loss. Rank and
                     * counts are text, so ordering by rank needs parsing, because as strings "10"
                     * sorts before "2".
                     */
                    public static class MatchScoreboardBean {
                        private String rank;
                        private String name;
                        private String score;
                        private String jq;
                        private String win;
                        private String draw;
                        private String loss;
                        private String sq;
                        /**
                         * The three asia_* fields exist only in this row class, not in
                         * MatchScoreboardBean.DataBean.
                         */
                        private String asia_win;
                        private String asia_go;
                        private String asia_loss;

                        public String getRank() {
                            return rank;
                        }

                        public void setRank(String rank) {
                            this.rank = rank;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getScore() {
                            return score;
                        }

                        public void setScore(String score) {
                            this.score = score;
                        }

                        public String getJq() {
                            return jq;
                        }

                        public void setJq(String jq) {
                            this.jq = jq;
                        }

                        public String getWin() {
                            return win;
                        }

                        public void setWin(String win) {
                            this.win = win;
                        }

                        public String getDraw() {
                            return draw;
                        }

                        public void setDraw(String draw) {
                            this.draw = draw;
                        }

                        public String getLoss() {
                            return loss;
                        }

                        public void setLoss(String loss) {
                            this.loss = loss;
                        }

                        public String getSq() {
                            return sq;
                        }

                        public void setSq(String sq) {
                            this.sq = sq;
                        }

                        public String getAsia_win() {
                            return asia_win;
                        }

                        public void setAsia_win(String asia_win) {
                            this.asia_win = asia_win;
                        }

                        public String getAsia_go() {
                            return asia_go;
                        }

                        public void setAsia_go(String asia_go) {
                            this.asia_go = asia_go;
                        }

                        public String getAsia_loss() {
                            return asia_loss;
                        }

                        public void setAsia_loss(String asia_loss) {
                            this.asia_loss = asia_loss;
                        }
                    }
                }
            }

            /**
             * Scoreboard with a title and a list of DataBean rows nested just below.
             */
            public static class MatchScoreboardBean {
                private String title;
                /**
                 * DataBean here resolves to the class nested inside MatchScoreboardBean, not to
                 * the sibling MatchScoreboardNewBean.DataBean.
                 */
                private List<DataBean> data;

                public String getTitle() {
                    return title;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * The same eight String fields as the first eight of the newer row class, in a
                 * separate type.
                 */
                public static class DataBean {
                    private String rank;
                    private String name;
                    private String score;
                    private String jq;
                    private String win;
                    private String draw;
                    private String loss;
                    private String sq;

                    public String getRank() {
                        return rank;
                    }

                    public void setRank(String rank) {
                        this.rank = rank;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }

                    public String getJq() {
                        return jq;
                    }

                    public void setJq(String jq) {
                        this.jq = jq;
                    }

                    public String getWin() {
                        return win;
                    }

                    public void setWin(String win) {
                        this.win = win;
                    }

                    public String getDraw() {
                        return draw;
                    }

                    public void setDraw(String draw) {
                        this.draw = draw;
                    }

                    public String getLoss() {
                        return loss;
                    }

                    public void setLoss(String loss) {
                        this.loss = loss;
                    }

                    public String getSq() {
                        return sq;
                    }

                    public void setSq(String sq) {
                        this.sq = sq;
                    }
                }
            }

            /**
             * Summary of past meetings: a title, a count object and a list of per-match scores.
             */
            public static class HistoryBattlesBean {
                private String title;
                /**
                 * Nothing here computes these counts from the score list; each is set on its own.
                 */
                private SpfCountBean spf_count;
                /**
                 * A list of ScoreBean whose length is not tied to the counts in spf_count.
                 */
                private List<ScoreBean> score;

                public String getTitle() {
                    return title;
                }

                public SpfCountBean getSpf_count() {
                    return spf_count;
                }

                public List<ScoreBean> getScore() {
                    return score;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setSpf_count(SpfCountBean spf_count) {
                    this.spf_count = spf_count;
                }

                public void setScore(List<ScoreBean> score) {
                    this.score = score;
                }

                /**
                 * Three int counts, each paired with a desc String. Counts and descs are set
                 * separately, so win 4 with a win_desc naming another number can be represented.
                 * Accessors are declared in a different order from the fields, which has no
                 * effect.
                 */
                public static class SpfCountBean {
                    private int win;
                    private String win_desc;
                    private int loss;
                    private String loss_desc;
                    private int draw;
                    private String draw_desc;

                    public String getDraw_desc() {
                        return draw_desc;
                    }

                    public void setDraw_desc(String draw_desc) {
                        this.draw_desc = draw_desc;
                    }

                    public int getWin() {
                        return win;
                    }

                    public void setWin(int win) {
                        this.win = win;
                    }

                    public String getWin_desc() {
                        return win_desc;
                    }

                    public void setWin_desc(String win_desc) {
                        this.win_desc = win_desc;
                    }

                    public int getLoss() {
                        return loss;
                    }

                    public void setLoss(int loss) {
                        this.loss = loss;
                    }

                    public String getLoss_desc() {
                        return loss_desc;
                    }

                    public void setLoss_desc(String loss_desc) {
                        this.loss_desc = loss_desc;
                    }

                    public int getDraw() {
                        return draw;
                    }

                    public void setDraw(int draw) {
                        this.draw = draw;
                    }
                }

                /**
                 * Three ints per match: host, away and result. result is stored, not computed:
                 * after setHost(2) and setAway(1), getResult() still returns whatever was set, or
                 * 0 if nothing was.
                 */
                public static class ScoreBean {
                    private int host;
                    private int away;
                    private int result;

                    public int getHost() {
                        return host;
                    }

                    public void setHost(int host) {
                        this.host = host;
                    }

                    public int getAway() {
                        return away;
                    }

                    public void setAway(int away) {
                        this.away = away;
                    }

                    public int getResult() {
                        return result;
                    }

                    public void setResult(int result) {
                        this.result = result;
                    }
                }
            }
        }

        /**
         * Tab entry: a title, a tab key and an int flag.
         */
        public static class TabListBean {
            private String title;
            private String tab;
            /**
             * An int flag rather than a boolean, reading 0 when unset. Nothing here requires
             * exactly one entry in tab_list to be nonzero, so a caller picking the default must
             * handle none or several.
             */
            private int is_default;

            public String getTitle() {
                return title;
            }

            public String getTab() {
                return tab;
            }

            /**
             * Returns the raw int. A caller treating any nonzero value as true and one testing for
             * 1 disagree on a value like 2.
             */
            public int getIs_default() {
                return is_default;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTab(String tab) {
                this.tab = tab;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
        }
    }
}
