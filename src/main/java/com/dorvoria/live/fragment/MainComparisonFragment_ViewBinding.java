/*
 * Looks up the pager, the top bar and the tab layout in the given view, casting each to its
 * field's type and throwing if any is missing or of another type. unbind drops the fragment
 * reference, nulls all three fields and rejects a second call with IllegalStateException.
 */
package com.dorvoria.live.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralor.customviews.CustomViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.dorvoria.live.R;

public class MainComparisonFragment_ViewBinding implements Unbinder {
  private MainComparisonFragment target;

  public MainComparisonFragment_ViewBinding(MainComparisonFragment target, View source) {
    this.target = target;

    target.vpComparison = Utils.findRequiredViewAsType(source, R.id.vp_comparison, "field 'vpComparison'", CustomViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ctlComparison = Utils.findRequiredViewAsType(source, R.id.ctl_comparison, "field 'ctlComparison'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainComparisonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpComparison = null;
    target.llTop = null;
    target.ctlComparison = null;
  }
}
