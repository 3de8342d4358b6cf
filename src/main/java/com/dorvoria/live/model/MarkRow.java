package com.dorvoria.live.model;

/**
 * One row of FootballTeamMarkAdapter: hostValue, label and awayValue are its three texts.
 * groupStart 1 marks the first row of a group, whose background is the resource id in background.
 */
public class MarkRow {

    private int groupStart;
    private int background;
    private String hostValue;
    private String label;
    private String awayValue;

    public int getGroupStart() {
        return groupStart;
    }

    public void setGroupStart(int groupStart) {
        this.groupStart = groupStart;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getHostValue() {
        return hostValue;
    }

    public void setHostValue(String hostValue) {
        this.hostValue = hostValue;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public void setAwayValue(String awayValue) {
        this.awayValue = awayValue;
    }
}
