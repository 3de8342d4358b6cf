/*
 * Binds MyMatchActivity's tab strip and pager fields to the views with matching ids in the given
 * root, failing if either is missing or of another type. Both are set to null on unbind, and a
 * second unbind throws.
 */
package com.dorvoria.live.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralor.customviews.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorvoria.live.R;

public class MyMatchActivity_ViewBinding implements Unbinder {
  private MyMatchActivity target;

  public MyMatchActivity_ViewBinding(MyMatchActivity target, View source) {
    this.target = target;

    target.stlMyMatch = Utils.findRequiredViewAsType(source, R.id.stl_my_match, "field 'stlMyMatch'", SlidingTabLayout.class);
    target.vpMyMatch = Utils.findRequiredViewAsType(source, R.id.vp_my_match, "field 'vpMyMatch'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    MyMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMyMatch = null;
    target.vpMyMatch = null;
  }
}
