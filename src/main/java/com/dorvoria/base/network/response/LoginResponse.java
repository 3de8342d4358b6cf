/*
 * Carries a list of RespBean entries inside a response that extends BaseResponse, each entry
 * pairing a LoginTokenBean with a UserInfoBean. Reading a value is a chain of steps: getResp, then
 * an element of the list, then getLogin_token or getUser_info, then the field getter. Any link in
 * that chain that was never set yields null. Both nested beans are plain mutable holders with one
 * getter and one setter per field and no validation. Text fields default to null, int fields to 0
 * and has_pwd to false until set.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class LoginResponse extends BaseResponse {

    /**
     * Not created by this class; it stays null until setResp is called, and getResp returns the
     * stored reference rather than a copy.
     */
    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }


    /**
     * Holds references to the two nested beans, and the setters replace them without copying, so
     * one bean instance can be shared by several entries.
     */
    public static class RespBean {

        /**
         * Both fields are null on a fresh instance, so a call such as getLogin_token().getToken()
         * throws NullPointerException unless setLogin_token ran first.
         */
        private LoginTokenBean login_token;
        private UserInfoBean user_info;

        public LoginTokenBean getLogin_token() {
            return login_token;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setLogin_token(LoginTokenBean login_token) {
            this.login_token = login_token;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * The device fields, token, create_time, user_id and ip are all Strings; only status is
         * numeric.
         */
        public static class LoginTokenBean {

            private String device_id;
            private String device_name;
            private String device_token;
            private String token;
            /**
             * create_time is text, so any time arithmetic needs it parsed first.
             */
            private String create_time;
            /**
             * status reads as 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int status;
            private String user_id;
            private String ip;

            public String getDevice_id() {
                return device_id;
            }

            public String getDevice_name() {
                return device_name;
            }

            public String getDevice_token() {
                return device_token;
            }

            public String getToken() {
                return token;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getStatus() {
                return status;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getIp() {
                return ip;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public void setDevice_token(String device_token) {
                this.device_token = device_token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }
        }

        /**
         * is_new and if_alert_msg are int fields while has_pwd is a real boolean, so reading them
         * takes different checks: a comparison with a number for the ints and a plain test for the
         * boolean.
         */
        public static class UserInfoBean {

            private String channel_id;
            private String country;
            private String province;
            private String city;
            private int is_new;
            /**
             * has_pwd is read through isHas_pwd rather than getHas_pwd, so code or tools that look
             * only for get-prefixed accessors will not find it under that name.
             */
            private boolean has_pwd;
            private String nick_name;
            private String head_img_url;
            private String mobile;
            /**
             * if_alert_msg and alert_url are separate fields, and nothing here requires alert_url
             * to be set when if_alert_msg is nonzero.
             */
            private int if_alert_msg;
            private String alert_url;
            private String router;
            /**
             * sex is kept as a String, not an enum, so any text, including null, is accepted.
             */
            private String sex;

            public String getChannel_id() {
                return channel_id;
            }

            public String getCountry() {
                return country;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public int getIs_new() {
                return is_new;
            }

            public boolean isHas_pwd() {
                return has_pwd;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getMobile() {
                return mobile;
            }

            public int getIf_alert_msg() {
                return if_alert_msg;
            }

            public String getAlert_url() {
                return alert_url;
            }

            public String getRouter() {
                return router;
            }

            public String getSex() {
                return sex;
            }

            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public void setHas_pwd(boolean has_pwd) {
                this.has_pwd = has_pwd;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setHead_img_url(String head_img_url) {
                this.head_img_url = head_img_url;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setIf_alert_msg(int if_alert_msg) {
                this.if_alert_msg = if_alert_msg;
            }

            public void setAlert_url(String alert_url) {
                this.alert_url = alert_url;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            /**
             * Stores the value exactly as given, including null, like every other setter in this
             * bean.
             */
            public void setSex(String sex) {
                this.sex = sex;
            }
        }
    }
}
