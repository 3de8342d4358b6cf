/*
 * Binds the single RecyclerView of FootballDetailDataAgainstFragment from its root view and clears
 * it on unbind. The held target goes to null on unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailDataAgainstFragment_ViewBinding implements Unbinder {
  private FootballDetailDataAgainstFragment target;

  public FootballDetailDataAgainstFragment_ViewBinding(FootballDetailDataAgainstFragment target,
      View source) {
    this.target = target;

    target.rvDataAgainst = Utils.findRequiredViewAsType(source, R.id.rv_data_against, "field 'rvDataAgainst'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballDetailDataAgainstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataAgainst = null;
  }
}
