package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own Banner, named in layouts (the news banner).
 */
public class MyBanner extends Banner {

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
