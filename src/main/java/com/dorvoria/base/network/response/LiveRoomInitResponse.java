/*
 * Carries a list of RespBean entries inside a response that extends BaseResponse. Each entry holds
 * team names, support counts and string settings such as socket_url and name_space. Every field is
 * reached only through its plain getter and setter, with nothing derived or validated, so values
 * come out exactly as they were set.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class LiveRoomInitResponse extends BaseResponse {
    /**
     * Null until setResp is called; getResp hands back this same reference rather than a copy.
     */
    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    public static class RespBean {
        /**
         * allow_speak is an int rather than a boolean, so any number is stored as given, and the
         * code that reads it decides what each value means.
         */
        private int allow_speak;
        private String away_name;
        /**
         * The three support counts are independent ints, each defaulting to 0, and nothing here
         * ties them to one another.
         */
        private int away_support;
        private String group;
        private String host_name;
        private int host_support;
        private String name_space;
        private String normal_fist_desc;
        private String notice_name;
        /**
         * socket_url is stored as plain text with no format check.
         */
        private String socket_url;
        private int user_support;

        public int getAllow_speak() {
            return allow_speak;
        }

        public String getAway_name() {
            return away_name;
        }

        public int getAway_support() {
            return away_support;
        }

        public String getGroup() {
            return group;
        }

        public String getHost_name() {
            return host_name;
        }

        public int getHost_support() {
            return host_support;
        }

        public String getName_space() {
            return name_space;
        }

        public String getNormal_fist_desc() {
            return normal_fist_desc;
        }

        public String getNotice_name() {
            return notice_name;
        }

        public String getSocket_url() {
            return socket_url;
        }

        public int getUser_support() {
            return user_support;
        }

        public void setAllow_speak(int allow_speak) {
            this.allow_speak = allow_speak;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public void setAway_support(int away_support) {
            this.away_support = away_support;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setHost_name(String host_name) {
            this.host_name = host_name;
        }

        public void setHost_support(int host_support) {
            this.host_support = host_support;
        }

        public void setName_space(String name_space) {
            this.name_space = name_space;
        }

        public void setNormal_fist_desc(String normal_fist_desc) {
            this.normal_fist_desc = normal_fist_desc;
        }

        public void setNotice_name(String notice_name) {
            this.notice_name = notice_name;
        }

        public void setSocket_url(String socket_url) {
            this.socket_url = socket_url;
        }

        public void setUser_support(int user_support) {
            this.user_support = user_support;
        }
    }
}
