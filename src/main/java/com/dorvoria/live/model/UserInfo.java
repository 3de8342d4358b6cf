package com.dorvoria.live.model;

/**
 * One row of the live-room chat (StatusAdapter). loggedIn marks a row that may be reported,
 * level is the colour resource of the name, token the name with its colon, phone the whole line
 * and nickname the sender's user id.
 */
public class UserInfo {

    private boolean loggedIn;
    private int level;
    private String nickname;
    private String token;
    private String phone;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
