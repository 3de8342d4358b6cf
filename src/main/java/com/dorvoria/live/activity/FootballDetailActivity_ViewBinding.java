/*
 * Connects the views of the football detail layout to fields of a FootballDetailActivity and later
 * disconnects them. The constructor searches the given root view for each id and writes the found
 * view into the matching field of the target. unbind() nulls the same fields and drops its own
 * reference to the target. The two steps must come in that order, and unbind() succeeds only once:
 * a second call throws.
 */
package com.dorvoria.live.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorvoria.live.R;

/**
 * Each field set in the constructor is cleared again in unbind(), so a field added to one list
 * must be added to the other as well.
 */
public class FootballDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(). After that it is null, which is how
   * unbind() tells that the bindings were already cleared.
   */
  private FootballDetailActivity target;

  /**
   * source is the root view to search. ButterKnife's Utils throws when an id is absent under
   * source or its view has another type, and the quoted text names the field in the message. A
   * layout change that drops one of these ids therefore fails here, at bind time.
   */
  public FootballDetailActivity_ViewBinding(FootballDetailActivity target, View source) {
    this.target = target;

    target.ivHost = Utils.findRequiredViewAsType(source, R.id.iv_host, "field 'ivHost'", ImageView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    // The view under this id must be a flyco RoundTextView, not a plain TextView, or the typed
    // lookup fails.
    target.tvMatchProcessTime = Utils.findRequiredViewAsType(source, R.id.tv_match_process_time, "field 'tvMatchProcessTime'", RoundTextView.class);
    target.tvMatchScore = Utils.findRequiredViewAsType(source, R.id.tv_match_score, "field 'tvMatchScore'", TextView.class);
    target.tvHalfScore = Utils.findRequiredViewAsType(source, R.id.tv_half_score, "field 'tvHalfScore'", TextView.class);
    target.ivAway = Utils.findRequiredViewAsType(source, R.id.iv_away, "field 'ivAway'", ImageView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    target.llLiveAnim = Utils.findRequiredViewAsType(source, R.id.ll_live_anim, "field 'llLiveAnim'", LinearLayout.class);
    // Looked up without a type, so any View under this id is accepted.
    target.vDashMid = Utils.findRequiredView(source, R.id.v_dash_mid, "field 'vDashMid'");
    target.llLiveVideo = Utils.findRequiredViewAsType(source, R.id.ll_live_video, "field 'llLiveVideo'", LinearLayout.class);
    target.rllLive = Utils.findRequiredViewAsType(source, R.id.rll_live, "field 'rllLive'", RoundLinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvWeatherDesc = Utils.findRequiredViewAsType(source, R.id.tv_weather_desc, "field 'tvWeatherDesc'", TextView.class);
    target.llWeather = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'llWeather'", LinearLayout.class);
    target.llNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    target.flWebContainer = Utils.findRequiredViewAsType(source, R.id.fl_web_container, "field 'flWebContainer'", FrameLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.stlFootballDetail = Utils.findRequiredViewAsType(source, R.id.stl_football_detail, "field 'stlFootballDetail'", SlidingTabLayout.class);
    target.ablTop = Utils.findRequiredViewAsType(source, R.id.abl_top, "field 'ablTop'", AppBarLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.flSendText = Utils.findRequiredViewAsType(source, R.id.fl_send_text, "field 'flSendText'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the null check and every clearing below use the same reference
    // after the field is set to null.
    FootballDetailActivity target = this.target;
    // A second call to unbind() ends here, because the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field leaves the activity with no references to views it no longer shows.
    target.ivHost = null;
    target.tvHostName = null;
    target.tvMatchProcessTime = null;
    target.tvMatchScore = null;
    target.tvHalfScore = null;
    target.ivAway = null;
    target.tvAwayName = null;
    target.llLiveAnim = null;
    target.vDashMid = null;
    target.llLiveVideo = null;
    target.rllLive = null;
    target.llTop = null;
    target.tvWeather = null;
    target.tvWeatherDesc = null;
    target.llWeather = null;
    target.llNetError = null;
    target.flWebContainer = null;
    target.llLive = null;
    target.flTop = null;
    target.stlFootballDetail = null;
    target.ablTop = null;
    target.vpDetail = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.flTitle = null;
    target.flSendText = null;
  }
}
