package com.dorvoria.live.model;

/**
 * One row of FootballTeamMarkAdapter: name is the host value, icon the label, link the away
 * value. sortOrder 1 marks the first row of a group, whose background is the resource id in type.
 */
public class ProductInfo {

    private int sortOrder;
    private int type;
    private String name;
    private String icon;
    private String link;

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
