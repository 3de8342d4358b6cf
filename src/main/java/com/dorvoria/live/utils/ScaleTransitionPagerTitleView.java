/*
 * Pager tab title that grows while selected: on top of the colour change, onEnter scales up from
 * 1.0 toward 1 + minScale and onLeave scales back down.
 */
package com.dorvoria.live.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Extra scale at full selection: 0.15 makes the selected title 1.15 times its normal size.
     */
    private float minScale = 0.15f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setScaleX(1.0f + (minScale * enterPercent));
        setScaleY(1.0f + (minScale * enterPercent));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // E.g. leavePercent 0.4 gives 1 + 0.15 × 0.6 = 1.09, reaching 1.0 once fully left.
        setScaleX(1.0f + (minScale * (1 - leavePercent)));
        setScaleY(1.0f + (minScale * (1 - leavePercent)));
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

}
