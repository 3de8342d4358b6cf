// Stand-in for MagicIndicator 1.x, not served on Maven Central: only the members this app calls.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Forwards page scroll and selection to the navigator it shows full size; unlike MagicIndicator,
 * setNavigator here also selects pager's current page when pager is set.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;
    ViewPager pager;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        if (this.navigator == navigator) return;
        if (this.navigator != null) this.navigator.onDetachFromMagicIndicator();
        this.navigator = navigator;
        removeAllViews();
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
            if (pager != null) navigator.onPageSelected(pager.getCurrentItem());
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }
}
