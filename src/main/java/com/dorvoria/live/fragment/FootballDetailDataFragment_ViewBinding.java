/*
 * Binds the SegmentTabLayout of FootballDetailDataFragment from its root view and clears it on
 * unbind. The held target goes to null on unbind, so a second unbind throws IllegalStateException.
 */
package com.dorvoria.live.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorvoria.live.R;

public class FootballDetailDataFragment_ViewBinding implements Unbinder {
  private FootballDetailDataFragment target;

  public FootballDetailDataFragment_ViewBinding(FootballDetailDataFragment target, View source) {
    this.target = target;

    target.stlDetailData = Utils.findRequiredViewAsType(source, R.id.stl_detail_data, "field 'stlDetailData'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    FootballDetailDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlDetailData = null;
  }
}
