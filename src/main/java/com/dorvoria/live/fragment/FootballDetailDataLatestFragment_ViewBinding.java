/*
 * Binds the single RecyclerView of FootballDetailDataLatestFragment from its root view and clears
 * it on unbind. The held target goes to null on unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailDataLatestFragment_ViewBinding implements Unbinder {
  private FootballDetailDataLatestFragment target;

  public FootballDetailDataLatestFragment_ViewBinding(FootballDetailDataLatestFragment target,
      View source) {
    this.target = target;

    target.rvDataLatest = Utils.findRequiredViewAsType(source, R.id.rv_data_latest, "field 'rvDataLatest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballDetailDataLatestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataLatest = null;
  }
}
