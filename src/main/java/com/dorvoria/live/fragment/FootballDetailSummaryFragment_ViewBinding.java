/*
 * ButterKnife binding for the summary fragment. The constructor finds rv_summary as a RecyclerView
 * and assigns it to rvSummary, failing if the view is absent. unbind clears the field and the
 * target, so a repeated unbind throws IllegalStateException.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailSummaryFragment_ViewBinding implements Unbinder {
  private FootballDetailSummaryFragment target;

  public FootballDetailSummaryFragment_ViewBinding(FootballDetailSummaryFragment target,
      View source) {
    this.target = target;

    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballDetailSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSummary = null;
  }
}
