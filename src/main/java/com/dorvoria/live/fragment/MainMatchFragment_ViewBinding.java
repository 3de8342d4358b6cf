/*
 * Looks up the indicator, pager and tab row of MainMatchFragment by id and assigns them to its
 * fields. unbind clears them again and may be called once.
 */
package com.dorvoria.live.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainMatchFragment_ViewBinding implements Unbinder {
  private MainMatchFragment target;

  public MainMatchFragment_ViewBinding(MainMatchFragment target, View source) {
    this.target = target;

    target.miMatch = Utils.findRequiredViewAsType(source, R.id.mi_match, "field 'miMatch'", MagicIndicator.class);
    target.vpMatch = Utils.findRequiredViewAsType(source, R.id.vp_match, "field 'vpMatch'", ViewPager.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainMatchFragment target = this.target;
    // A second unbind fails fast instead of silently nulling the fields of a target that is no
    // longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miMatch = null;
    target.vpMatch = null;
    target.llTab = null;
  }
}
