/*
 * Binds the single RecyclerView of FootballDetailDataScheduleFragment from its root view and
 * clears it on unbind. The held target goes to null on unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailDataScheduleFragment_ViewBinding implements Unbinder {
  private FootballDetailDataScheduleFragment target;

  public FootballDetailDataScheduleFragment_ViewBinding(
      FootballDetailDataScheduleFragment target, View source) {
    this.target = target;

    target.rvDetailSchedule = Utils.findRequiredViewAsType(source, R.id.rv_detail_schedule, "field 'rvDetailSchedule'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballDetailDataScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetailSchedule = null;
  }
}
