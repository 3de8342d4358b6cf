package com.dorvoria.live.model;

/**
 * One league in the league switcher popup: name holds the league id, code the name shown.
 */
public class ChannelInfo {

    private String name;
    private String code;
    private boolean selected;
    private boolean pinned;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
