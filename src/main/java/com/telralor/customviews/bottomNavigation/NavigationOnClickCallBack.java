/*
 * Called by NavigationBar with the index and bean of a tab it selects.
 */
package com.telralor.customviews.bottomNavigation;

public interface NavigationOnClickCallBack {
    void clickTab(int pos, NavigationBean navigationBean);
}
