package com.dorvoria.live.model;

/**
 * One row of the live-room chat (StatusAdapter). reportable marks a row that may be reported,
 * nameColor is the colour resource of the name, sender the name with its colon, line the whole
 * line and userId the sender's user id.
 */
public class ChatMessage {

    private boolean reportable;
    private int nameColor;
    private String userId;
    private String sender;
    private String line;

    public boolean isReportable() {
        return reportable;
    }

    public void setReportable(boolean reportable) {
        this.reportable = reportable;
    }

    public int getNameColor() {
        return nameColor;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }
}
