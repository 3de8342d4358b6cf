/*
 * Connects a FootballLeagueActivity to the fifteen views it uses and later disconnects it. The
 * constructor finds each view under the given source by resource id and stores it, cast to the
 * expected type, in the matching field of the activity. unbind then sets the same fields back to
 * null and forgets the activity. The quoted field names only describe the field in the error
 * raised when a view is absent or of another type.
 */
package com.dorvoria.live.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FootballLeagueActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private FootballLeagueActivity target;

  /**
   * Every lookup is required. A layout that lacks any of these ids, or holds one as a different
   * view class, stops construction with an exception at the first such field.
   */
  public FootballLeagueActivity_ViewBinding(FootballLeagueActivity target, View source) {
    this.target = target;

    target.miLeague = Utils.findRequiredViewAsType(source, R.id.mi_league, "field 'miLeague'", MagicIndicator.class);
    target.vpLeague = Utils.findRequiredViewAsType(source, R.id.vp_league, "field 'vpLeague'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleArrow = Utils.findRequiredViewAsType(source, R.id.iv_title_arrow, "field 'ivTitleArrow'", ImageView.class);
    target.llPullDown = Utils.findRequiredViewAsType(source, R.id.ll_pull_down, "field 'llPullDown'", LinearLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.ivLeague = Utils.findRequiredViewAsType(source, R.id.iv_league, "field 'ivLeague'", ImageView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.llLeagueHot = Utils.findRequiredViewAsType(source, R.id.ll_league_hot, "field 'llLeagueHot'", LinearLayout.class);
    target.tvHitNum = Utils.findRequiredViewAsType(source, R.id.tv_hit_num, "field 'tvHitNum'", TextView.class);
    target.tvHitDesc = Utils.findRequiredViewAsType(source, R.id.tv_hit_desc, "field 'tvHitDesc'", TextView.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tvProfitRate'", TextView.class);
    target.tvProfitDesc = Utils.findRequiredViewAsType(source, R.id.tv_profit_desc, "field 'tvProfitDesc'", TextView.class);
    target.tvLeagueDesc = Utils.findRequiredViewAsType(source, R.id.tv_league_desc, "field 'tvLeagueDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the view fields are nulled, so a repeated
    // call fails at once instead of clearing again.
    FootballLeagueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miLeague = null;
    target.vpLeague = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivTitleArrow = null;
    target.llPullDown = null;
    target.flTitle = null;
    target.ivLeague = null;
    target.tvLeagueName = null;
    target.llLeagueHot = null;
    target.tvHitNum = null;
    target.tvHitDesc = null;
    target.tvProfitRate = null;
    target.tvProfitDesc = null;
    target.tvLeagueDesc = null;
  }
}
