/*
 * Fills MainNewsFragment's indicator, tab bar and pager fields from the inflated view by id, and
 * nulls them again on unbind.
 */
package com.dorvoria.live.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainNewsFragment_ViewBinding implements Unbinder {
  private MainNewsFragment target;

  public MainNewsFragment_ViewBinding(MainNewsFragment target, View source) {
    this.target = target;

    // Each lookup casts the view to the given class; the quoted field name is used in the error
    // raised when the id is missing.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.vpMainMatch = Utils.findRequiredViewAsType(source, R.id.vp_main_match, "field 'vpMainMatch'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainNewsFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.llTab = null;
    target.vpMainMatch = null;
  }
}
