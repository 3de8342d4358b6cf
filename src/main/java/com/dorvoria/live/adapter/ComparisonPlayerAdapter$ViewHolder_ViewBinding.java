/*
 * Fills a ComparisonPlayerAdapter row holder with its two bar views and three text views from the
 * row layout, and nulls them all on unbind.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class ComparisonPlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComparisonPlayerAdapter.ViewHolder target;

  public ComparisonPlayerAdapter$ViewHolder_ViewBinding(ComparisonPlayerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The bars are bound as plain Views and the labels are checked as TextViews; any missing id
    // makes the binding fail.
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ComparisonPlayerAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLeft = null;
    target.tvLeft = null;
    target.tvMid = null;
    target.vRight = null;
    target.tvRight = null;
  }
}
