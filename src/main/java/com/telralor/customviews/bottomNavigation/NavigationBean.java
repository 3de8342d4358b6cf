/*
 * Holds one tab's display data and state: its name and tag, its selected and unselected bitmaps
 * and name colors, its selection flag, its red-dot flag, its number-badge text, and whether it is
 * drawn as a single out-top image. NavigationBar reads and changes these fields: its selection
 * methods flip select, its badge methods set showBadge and numBadgeText, and its adapter draws
 * each cell from all of them.
 */
package com.telralor.customviews.bottomNavigation;

import android.graphics.Bitmap;

public class NavigationBean {
    private String tabName;
    private Bitmap selectedTabBitmap;
    private Bitmap unselectedBitmap;
    /**
     * NavigationBar passes this to ContextCompat.getColor, so it is a color resource id rather
     * than an ARGB value; unselectedNameColor is used the same way.
     */
    private int selectedNameColor;
    private int unselectedNameColor;
    //标识是否选中
    private boolean select;
    //表示是否显示红点
    private boolean showBadge;
    //红点上显示的具体数字
    private String numBadgeText;
    /**
     * When true, NavigationBar hides the name and the normal icon and shows only the selected or
     * unselected bitmap in the out-top image view.
     */
    private boolean isOutTopType;
    //标志名称
    private String tabTag;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String name) {
        this.tabName = name;
    }

    public String getTabTag() {
        return tabTag;
    }

    public void setTabTag(String tag) {
        this.tabTag = tag;
    }

    public Bitmap getSelectedTabBitmap() {
        return selectedTabBitmap;
    }

    public void setSelectedTabBitmap(Bitmap bitmap) {
        this.selectedTabBitmap = bitmap;
    }

    public int getSelectedNameColor() {
        return selectedNameColor;
    }

    public void setSelectedNameColor(int color) {
        this.selectedNameColor = color;
    }

    public boolean isOutTopType() {
        return isOutTopType;
    }

    public void setOutTopType(boolean isOutTopType) {
        this.isOutTopType = isOutTopType;
    }

    public Bitmap getUnselectedBitmap() {
        return unselectedBitmap;
    }

    public void setUnselectedBitmap(Bitmap bitmap) {
        this.unselectedBitmap = bitmap;
    }

    public int getUnselectedNameColor() {
        return unselectedNameColor;
    }

    public void setUnselectedNameColor(int color) {
        this.unselectedNameColor = color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public String getNumBadgeText() {
        return numBadgeText;
    }

    public void setNumBadgeText(String numBadgeText) {
        this.numBadgeText = numBadgeText;
    }
}
