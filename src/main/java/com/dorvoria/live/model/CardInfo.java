package com.dorvoria.live.model;

/**
 * 完场报告区域条目：cardId 为类型，cardTitle/count 为左侧文字和百分比，cardUrl/sortOrder 为右侧
 */
public class CardInfo {
    private int cardId;
    private String cardTitle;
    private String cardUrl;
    private int count;
    private int sortOrder;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
