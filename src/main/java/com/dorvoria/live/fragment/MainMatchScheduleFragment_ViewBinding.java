/*
 * Binds and clears MainMatchScheduleFragment's three view fields. The constructor looks up each
 * view by id in the given root and assigns it to the fragment, and unbind sets those fields back
 * to null.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainMatchScheduleFragment_ViewBinding implements Unbinder {
  private MainMatchScheduleFragment target;

  public MainMatchScheduleFragment_ViewBinding(MainMatchScheduleFragment target, View source) {
    this.target = target;

    // A required lookup: a view that is missing or of another type fails here instead of at first
    // use.
    target.rvMainSchedule = Utils.findRequiredViewAsType(source, R.id.rvMainSchedule, "field 'rvMainSchedule'", RecyclerView.class);
    target.srlSchedule = Utils.findRequiredViewAsType(source, R.id.srlSchedule, "field 'srlSchedule'", SmartRefreshLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainMatchScheduleFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMainSchedule = null;
    target.srlSchedule = null;
    target.ivRefresh = null;
  }
}
