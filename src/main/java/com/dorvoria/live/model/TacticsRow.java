/*
 * Tactics-review row made of a left and a right half that mirror each other field for field, plus
 * an optional heading. Every field has its own setter and nothing links them, so a row may fill
 * one half only, and unset fields stay null. headingColor is an int resource id while the tag
 * colours are strings, so the two kinds of colour cannot be swapped.
 */
package com.dorvoria.live.model;

/**
 * 战术点评的一行：左半 leftIcon(图标)/leftDesc(描述)/leftTag(标签)/leftTagColor(标签色)，
 * 右半 rightIcon/rightDesc/rightTag/rightTagColor；heading 为分组标题，headingColor 为标题颜色资源
 */
public class TacticsRow {
    private String heading;
    private int headingColor;
    /**
     * Each half is independent; setting the left fields leaves the right ones untouched, and no
     * check ensures an icon, description and tag come together.
     */
    private String leftIcon;
    private String leftDesc;
    private String leftTag;
    private String leftTagColor;
    private String rightIcon;
    private String rightDesc;
    private String rightTag;
    private String rightTagColor;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public int getHeadingColor() {
        return headingColor;
    }

    public void setHeadingColor(int headingColor) {
        this.headingColor = headingColor;
    }

    public String getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(String leftIcon) {
        this.leftIcon = leftIcon;
    }

    public String getLeftDesc() {
        return leftDesc;
    }

    public void setLeftDesc(String leftDesc) {
        this.leftDesc = leftDesc;
    }

    public String getLeftTag() {
        return leftTag;
    }

    public void setLeftTag(String leftTag) {
        this.leftTag = leftTag;
    }

    public String getLeftTagColor() {
        return leftTagColor;
    }

    public void setLeftTagColor(String leftTagColor) {
        this.leftTagColor = leftTagColor;
    }

    public String getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(String rightIcon) {
        this.rightIcon = rightIcon;
    }

    public String getRightDesc() {
        return rightDesc;
    }

    public void setRightDesc(String rightDesc) {
        this.rightDesc = rightDesc;
    }

    public String getRightTag() {
        return rightTag;
    }

    public void setRightTag(String rightTag) {
        this.rightTag = rightTag;
    }

    public String getRightTagColor() {
        return rightTagColor;
    }

    public void setRightTagColor(String rightTagColor) {
        this.rightTagColor = rightTagColor;
    }
}
