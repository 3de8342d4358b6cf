package com.dorvoria.live.model;

import adapter.entity.ItemType;

/**
 * 多类型列表的一行：类型、spanSize（情报列表里存放颜色资源 id）、标题、副标题
 */
public class TypedItem implements ItemType {
    private int itemType;
    private int spanSize;
    private String title;
    private String subtitle;

    public TypedItem(int itemType, int spanSize, String title, String subtitle) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
