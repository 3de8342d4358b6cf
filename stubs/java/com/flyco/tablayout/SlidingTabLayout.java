// Stand-in for FlycoTabLayout 2.x, not served on Maven Central: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/** Scrolling tabs titled with a ViewPager's page titles, kept in step with the pager both ways. */
public class SlidingTabLayout extends TabStrip {
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, false, false);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        if (pager != null) pager.removeOnPageChangeListener(pageListener);
        pager = vp;
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < vp.getAdapter().getCount(); i++) titles.add(vp.getAdapter().getPageTitle(i));
        setTitles(titles);
        select(vp.getCurrentItem());
        vp.addOnPageChangeListener(pageListener);
    }
}
