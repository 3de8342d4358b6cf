// Stand-in for FlycoTabLayout 2.x, not served on Maven Central: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/** Equal-width tabs from CustomTabEntity items: the title, with its icon above it when not 0. */
public class CommonTabLayout extends TabStrip {
    private final List<CustomTabEntity> entities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true, false);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        entities.clear();
        entities.addAll(tabEntitys);
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntitys) titles.add(entity.getTabTitle());
        setTitles(titles);
    }

    @Override
    void decorate(TextView tab, int index, boolean selected) {
        CustomTabEntity entity = entities.get(index);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
    }
}
