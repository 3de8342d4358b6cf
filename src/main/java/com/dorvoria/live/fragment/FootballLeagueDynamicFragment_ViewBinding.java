/*
 * Fills the fragment's rvDynamic field from its view tree on construction and clears it again on
 * unbind. This object holds the fragment only between those two calls, and a second unbind fails
 * with IllegalStateException.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballLeagueDynamicFragment_ViewBinding implements Unbinder {
  private FootballLeagueDynamicFragment target;

  public FootballLeagueDynamicFragment_ViewBinding(FootballLeagueDynamicFragment target,
      View source) {
    this.target = target;

    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballLeagueDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDynamic = null;
  }
}
