/*
 * Immutable multi-type list row: type, colour resource id, title and subtitle are fixed by the one
 * constructor and only read afterwards, so a changed row needs a new object.
 */
package com.dorvoria.live.model;

import adapter.entity.ItemType;

/**
 * 多类型列表的一行：类型、color（颜色资源 id）、标题、副标题
 */
public class TypedItem implements ItemType {
    private int itemType;
    private int color;
    private String title;
    private String subtitle;

    public TypedItem(int itemType, int color, String title, String subtitle) {
        this.itemType = itemType;
        this.color = color;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
