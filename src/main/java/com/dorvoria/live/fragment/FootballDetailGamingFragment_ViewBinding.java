/*
 * Binds and releases the twenty view fields of FootballDetailGamingFragment.
 * ButterKnife.bind(this, rootView) in the fragment constructs this class with the fragment and its
 * root view. The constructor looks up each view by id and casts it to the field's type, and unbind
 * sets every one of those fields back to null.
 */
package com.dorvoria.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralor.customviews.CustomListView;
import com.telralor.customviews.PercentCircleRing;
import com.telralor.customviews.PercentHorizontalView;
import com.dorvoria.live.R;

public class FootballDetailGamingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on the first unbind; null marks bindings that are already
   * released.
   */
  private FootballDetailGamingFragment target;

  public FootballDetailGamingFragment_ViewBinding(FootballDetailGamingFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails at bind time, and
    // the quoted field name goes into that failure's message.
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    target.pcrLeft = Utils.findRequiredViewAsType(source, R.id.pcr_left, "field 'pcrLeft'", PercentCircleRing.class);
    target.pcrMid = Utils.findRequiredViewAsType(source, R.id.pcr_mid, "field 'pcrMid'", PercentCircleRing.class);
    target.pcrRight = Utils.findRequiredViewAsType(source, R.id.pcr_right, "field 'pcrRight'", PercentCircleRing.class);
    target.tvHostConnerBall = Utils.findRequiredViewAsType(source, R.id.tv_host_conner_ball, "field 'tvHostConnerBall'", TextView.class);
    target.tvHostRed = Utils.findRequiredViewAsType(source, R.id.tv_host_red, "field 'tvHostRed'", TextView.class);
    target.tvHostYellow = Utils.findRequiredViewAsType(source, R.id.tv_host_yellow, "field 'tvHostYellow'", TextView.class);
    target.phvUp = Utils.findRequiredViewAsType(source, R.id.phv_up, "field 'phvUp'", PercentHorizontalView.class);
    target.phvDown = Utils.findRequiredViewAsType(source, R.id.phv_down, "field 'phvDown'", PercentHorizontalView.class);
    target.tvAwayYellow = Utils.findRequiredViewAsType(source, R.id.tv_away_yellow, "field 'tvAwayYellow'", TextView.class);
    target.tvAwayRed = Utils.findRequiredViewAsType(source, R.id.tv_away_red, "field 'tvAwayRed'", TextView.class);
    target.tvAwayConnerBall = Utils.findRequiredViewAsType(source, R.id.tv_away_conner_ball, "field 'tvAwayConnerBall'", TextView.class);
    target.tvJustLeft = Utils.findRequiredViewAsType(source, R.id.tv_just_left, "field 'tvJustLeft'", TextView.class);
    target.tvJustRight = Utils.findRequiredViewAsType(source, R.id.tv_just_right, "field 'tvJustRight'", TextView.class);
    target.tvLeaningRight = Utils.findRequiredViewAsType(source, R.id.tv_leaning_right, "field 'tvLeaningRight'", TextView.class);
    target.tvLeaningLeft = Utils.findRequiredViewAsType(source, R.id.tv_leaning_left, "field 'tvLeaningLeft'", TextView.class);
    // lvEvent is bound as CustomListView, so the layout's view must be that type or a subtype of
    // it.
    target.lvEvent = Utils.findRequiredViewAsType(source, R.id.lv_event, "field 'lvEvent'", CustomListView.class);
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.ll_event, "field 'llEvent'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated unbind hits the null check and throws instead of running twice.
    FootballDetailGamingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old view tree after
    // onDestroyView; they stay null until the next bind.
    target.tvHostName = null;
    target.tvAwayName = null;
    target.pcrLeft = null;
    target.pcrMid = null;
    target.pcrRight = null;
    target.tvHostConnerBall = null;
    target.tvHostRed = null;
    target.tvHostYellow = null;
    target.phvUp = null;
    target.phvDown = null;
    target.tvAwayYellow = null;
    target.tvAwayRed = null;
    target.tvAwayConnerBall = null;
    target.tvJustLeft = null;
    target.tvJustRight = null;
    target.tvLeaningRight = null;
    target.tvLeaningLeft = null;
    target.lvEvent = null;
    target.llEvent = null;
    target.llData = null;
  }
}
