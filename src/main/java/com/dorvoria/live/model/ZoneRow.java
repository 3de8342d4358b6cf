/*
 * Mutable holder for one zone entry of the full-time report, pairing a text with an integer
 * percentage on each side.
 */
package com.dorvoria.live.model;

/**
 * 完场报告区域条目：type 为类型，leftText/leftPercent 为左侧文字和百分比，rightText/rightPercent 为右侧
 */
public class ZoneRow {
    private int type;
    private String leftText;
    private String rightText;
    /**
     * Percentages are plain ints with no range check and no link between sides, so left and right
     * need not sum to 100, and an unset row reads 0.
     */
    private int leftPercent;
    private int rightPercent;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public int getLeftPercent() {
        return leftPercent;
    }

    public void setLeftPercent(int leftPercent) {
        this.leftPercent = leftPercent;
    }

    public int getRightPercent() {
        return rightPercent;
    }

    public void setRightPercent(int rightPercent) {
        this.rightPercent = rightPercent;
    }
}
