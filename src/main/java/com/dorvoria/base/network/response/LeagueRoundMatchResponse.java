/*
 * Holds a list of match records, one RespBean per entry, inside a response object that extends
 * BaseResponse. Each RespBean is a plain mutable container whose private fields are reached only
 * through their own getter and setter. Nothing is validated, converted or derived. Scores, ranks,
 * times and the match identifier are kept as text, while care, match_status, result_matching and
 * season_id are ints. No call order is required: a fresh instance holds null for the list and
 * every String, and 0 for every int, until a setter runs.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class LeagueRoundMatchResponse extends BaseResponse {

    /**
     * Null until setResp runs, because the class never creates or copies the list, so callers must
     * check for null before iterating.
     */
    private List<RespBean> resp;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this response.
     */
    public List<RespBean> getResp() {
        return resp;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here, and passing null clears the field.
     */
    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * Static nested, so it can be created without an outer response instance; each instance is one
     * entry of resp.
     */
    public static class RespBean {
        /**
         * Half-time and full-time scores are Strings, so comparing or summing them needs parsing
         * first; for example, "10" sorts before "9" when compared as text.
         */
        private String away_half_score;
        private String away_name;
        /**
         * Ranks are also text, so an absent rank stays null rather than becoming 0 as the int
         * fields do.
         */
        private String away_rank;
        private String away_score;
        private String away_team_image;
        /**
         * Because care is an int, a value that was never set reads as 0 and cannot be told apart
         * from an explicit 0.
         */
        private int care;
        /**
         * Nothing in this class keeps half_score consistent with host_half_score and
         * away_half_score, or score with host_score and away_score; each one is set independently.
         */
        private String half_score;
        private String host_half_score;
        private String host_name;
        private String host_rank;
        private String host_score;
        private String host_team_image;
        private String live_desc;
        private String match_desc;
        private String match_id;
        private String match_sn;
        /**
         * match_status and match_status_desc are separate fields, and setting one never updates
         * the other.
         */
        private int match_status;
        private String match_status_desc;
        /**
         * match_time and match_time_detail are plain Strings; no date or time format is parsed or
         * checked here.
         */
        private String match_time;
        private String match_time_detail;
        private String match_week;
        private int result_matching;
        private String score;
        /**
         * season_id is an int and reads as 0 until setSeason_id is called.
         */
        private int season_id;

        public String getAway_half_score() {
            return away_half_score;
        }

        public String getAway_name() {
            return away_name;
        }

        public String getAway_rank() {
            return away_rank;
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

        public String getHalf_score() {
            return half_score;
        }

        public String getHost_half_score() {
            return host_half_score;
        }

        public String getHost_name() {
            return host_name;
        }

        public String getHost_rank() {
            return host_rank;
        }

        public String getHost_score() {
            return host_score;
        }

        public String getHost_team_image() {
            return host_team_image;
        }

        public String getLive_desc() {
            return live_desc;
        }

        public String getMatch_desc() {
            return match_desc;
        }

        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_sn() {
            return match_sn;
        }

        /**
         * Returns 0 when the status was never set, the default for an int field.
         */
        public int getMatch_status() {
            return match_status;
        }

        public String getMatch_status_desc() {
            return match_status_desc;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getMatch_time_detail() {
            return match_time_detail;
        }

        public String getMatch_week() {
            return match_week;
        }

        public int getResult_matching() {
            return result_matching;
        }

        public String getScore() {
            return score;
        }

        public int getSeason_id() {
            return season_id;
        }

        /**
         * Each setter stores its argument unchanged, with no trimming or null check, and the
         * matching getter returns exactly that value.
         */
        public void setAway_half_score(String away_half_score) {
            this.away_half_score = away_half_score;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public void setAway_rank(String away_rank) {
            this.away_rank = away_rank;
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

        public void setHalf_score(String half_score) {
            this.half_score = half_score;
        }

        public void setHost_half_score(String host_half_score) {
            this.host_half_score = host_half_score;
        }

        public void setHost_name(String host_name) {
            this.host_name = host_name;
        }

        public void setHost_rank(String host_rank) {
            this.host_rank = host_rank;
        }

        public void setHost_score(String host_score) {
            this.host_score = host_score;
        }

        public void setHost_team_image(String host_team_image) {
            this.host_team_image = host_team_image;
        }

        public void setLive_desc(String live_desc) {
            this.live_desc = live_desc;
        }

        public void setMatch_desc(String match_desc) {
            this.match_desc = match_desc;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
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

        public void setMatch_time_detail(String match_time_detail) {
            this.match_time_detail = match_time_detail;
        }

        public void setMatch_week(String match_week) {
            this.match_week = match_week;
        }

        public void setResult_matching(int result_matching) {
            this.result_matching = result_matching;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSeason_id(int season_id) {
            this.season_id = season_id;
        }
    }
}
