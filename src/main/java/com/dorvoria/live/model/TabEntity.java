/*
 * Text-only tab for CommonTabLayout: the title is fixed at construction and both icon getters
 * return 0 for every tab.
 */
package com.dorvoria.live.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * CommonTabLayout 的文字标签，不带图标
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
