/*
 * Binds and unbinds the eight view fields of FootballDetailLineUpFragment for ButterKnife. The
 * constructor looks each one up by id under the given root view, and unbind sets them all back to
 * null.
 */
package com.dorvoria.live.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailLineUpFragment_ViewBinding implements Unbinder {
  private FootballDetailLineUpFragment target;

  public FootballDetailLineUpFragment_ViewBinding(FootballDetailLineUpFragment target,
      View source) {
    // Kept so that unbind can find the fields to clear; it is null once unbind has run.
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view is not of the given class.
    target.tvLeftTab = Utils.findRequiredViewAsType(source, R.id.tv_left_tab, "field 'tvLeftTab'", TextView.class);
    target.tvLeftTabDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_tab_desc, "field 'tvLeftTabDesc'", TextView.class);
    target.ivArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRightTab = Utils.findRequiredViewAsType(source, R.id.tv_right_tab, "field 'tvRightTab'", TextView.class);
    target.tvRightTabDesc = Utils.findRequiredViewAsType(source, R.id.tv_right_tab_desc, "field 'tvRightTabDesc'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FootballDetailLineUpFragment target = this.target;
    // A second unbind throws instead of passing silently, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTab = null;
    target.tvLeftTabDesc = null;
    target.ivArrowLeft = null;
    target.flLeft = null;
    target.tvRightTab = null;
    target.tvRightTabDesc = null;
    target.ivArrowRight = null;
    target.flRight = null;
  }
}
