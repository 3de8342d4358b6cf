/*
 * Binds the fragment's segment tab layout when constructed and clears it on unbind; a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.dorvoria.live.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorvoria.live.R;

public class FootballDetailInfoFragment_ViewBinding implements Unbinder {
  private FootballDetailInfoFragment target;

  public FootballDetailInfoFragment_ViewBinding(FootballDetailInfoFragment target,
      View source) {
    this.target = target;

    target.stlFootballInfo = Utils.findRequiredViewAsType(source, R.id.stl_football_info, "field 'stlFootballInfo'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    FootballDetailInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlFootballInfo = null;
  }
}
