package com.dorvoria.live.model;

/**
 * One missing player (FootballPlayerHurtAdapter): link is the position, content the name,
 * channel the score, title the attempts, imageUrl the status and qrCode the position colour.
 */
public class ShareInfo {

    private String link;
    private String content;
    private String channel;
    private String title;
    private String imageUrl;
    private String qrCode;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
