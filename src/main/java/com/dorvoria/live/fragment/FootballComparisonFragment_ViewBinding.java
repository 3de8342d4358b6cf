/*
 * Wires a FootballComparisonFragment to its layout. The constructor looks up 25 views by id inside
 * the given root view and stores each one in a field of the fragment. unbind later sets all of
 * those fields back to null. The two methods are meant to run once each, in that order, and the
 * held target reference records whether unbinding has already happened. Every lookup is required,
 * so a layout that lacks one of these ids, or holds a view of another type under it, fails during
 * construction rather than later when the field is read.
 */
package com.dorvoria.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralor.customviews.CustomListView;
import com.dorvoria.live.R;

public class FootballComparisonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays set from construction until unbind, and null
   * afterwards means the bindings were already cleared.
   */
  private FootballComparisonFragment target;

  public FootballComparisonFragment_ViewBinding(FootballComparisonFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. The quoted text
    // names the field, so a missing or mismatched view can be reported by name. The lookups are
    // independent, so their order does not change the result.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.tvComparison = Utils.findRequiredViewAsType(source, R.id.tv_comparison, "field 'tvComparison'", TextView.class);
    // vTop is the only field kept as a plain View, so no type check is made for it.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.lvComparison = Utils.findRequiredViewAsType(source, R.id.lv_comparison, "field 'lvComparison'", ListView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    // lvMark and the tactics and history lists below use the custom list view type, not the
    // platform ListView used for lvComparison.
    target.lvMark = Utils.findRequiredViewAsType(source, R.id.lv_mark, "field 'lvMark'", CustomListView.class);
    target.tvHostTactics = Utils.findRequiredViewAsType(source, R.id.tv_host_tactics, "field 'tvHostTactics'", TextView.class);
    target.lvHostTactics = Utils.findRequiredViewAsType(source, R.id.lv_host_tactics, "field 'lvHostTactics'", CustomListView.class);
    target.tvAwayTactics = Utils.findRequiredViewAsType(source, R.id.tv_away_tactics, "field 'tvAwayTactics'", TextView.class);
    target.lvAwayTactics = Utils.findRequiredViewAsType(source, R.id.lv_away_tactics, "field 'lvAwayTactics'", CustomListView.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.lvMatchHistory = Utils.findRequiredViewAsType(source, R.id.lv_match_history, "field 'lvMatchHistory'", CustomListView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.svComparison = Utils.findRequiredViewAsType(source, R.id.sv_comparison, "field 'svComparison'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before the views are released. A
    // second call therefore sees null and throws instead of touching the fragment again.
    FootballComparisonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to the view tree. Any fragment code
    // that reads these fields after unbind gets null.
    target.ivTop = null;
    target.tvTop = null;
    target.llTop = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.llLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTop = null;
    target.tvVs = null;
    target.tvComparison = null;
    target.vTop = null;
    target.lvComparison = null;
    target.tvHostName = null;
    target.tvAwayName = null;
    target.lvMark = null;
    target.tvHostTactics = null;
    target.lvHostTactics = null;
    target.tvAwayTactics = null;
    target.lvAwayTactics = null;
    target.tvHistoryTitle = null;
    target.lvMatchHistory = null;
    target.llHistory = null;
    target.svComparison = null;
  }
}
