/*
 * Binds rvDetailIntelligence by id from the fragment's root view when constructed, failing if the
 * view is absent or is not a RecyclerView, and sets it back to null on unbind. target is cleared
 * first, so a second unbind throws.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailIntelligenceFragment_ViewBinding implements Unbinder {
  private FootballDetailIntelligenceFragment target;

  public FootballDetailIntelligenceFragment_ViewBinding(
      FootballDetailIntelligenceFragment target, View source) {
    this.target = target;

    target.rvDetailIntelligence = Utils.findRequiredViewAsType(source, R.id.rv_detail_intelligence, "field 'rvDetailIntelligence'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballDetailIntelligenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetailIntelligence = null;
  }
}
