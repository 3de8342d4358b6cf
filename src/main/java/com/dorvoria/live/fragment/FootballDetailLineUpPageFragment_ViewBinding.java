/*
 * Binds and unbinds the twenty view fields of FootballDetailLineUpPageFragment for ButterKnife.
 * The constructor looks up each field's view by id under the given root and casts it to the
 * field's type, and unbind sets the same twenty fields back to null. The fragment reaches this
 * class through ButterKnife.bind in initContent and calls unbind from onDestroyView. The two
 * methods therefore mark the start and end of the period in which the fragment's view fields hold
 * views.
 */
package com.dorvoria.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralor.customviews.CustomListView;
import com.dorvoria.live.R;

public class FootballDetailLineUpPageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind runs. It is null afterwards, and unbind uses
   * that to detect a repeated call.
   */
  private FootballDetailLineUpPageFragment target;

  public FootballDetailLineUpPageFragment_ViewBinding(FootballDetailLineUpPageFragment target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, fails at bind time with
    // a message quoting the field name, so the layout must contain all twenty ids.
    target.llLocationLevel = Utils.findRequiredViewAsType(source, R.id.ll_location_level, "field 'llLocationLevel'", LinearLayout.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.llMatchTitle = Utils.findRequiredViewAsType(source, R.id.ll_match_title, "field 'llMatchTitle'", LinearLayout.class);
    target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
    // The list fields are typed as CustomListView, so the layout's views with these ids must be
    // that class or a subclass of it.
    target.lvMatchInfluence = Utils.findRequiredViewAsType(source, R.id.lv_match_influence, "field 'lvMatchInfluence'", CustomListView.class);
    target.lvHostPlayerLocation = Utils.findRequiredViewAsType(source, R.id.lv_host_player_location, "field 'lvHostPlayerLocation'", CustomListView.class);
    target.lvAwayPlayerLocation = Utils.findRequiredViewAsType(source, R.id.lv_away_player_location, "field 'lvAwayPlayerLocation'", CustomListView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    target.tvPlayerHurtTitle = Utils.findRequiredViewAsType(source, R.id.tv_player_hurt_title, "field 'tvPlayerHurtTitle'", TextView.class);
    target.tvPlayerHurtHost = Utils.findRequiredViewAsType(source, R.id.tv_player_hurt_host, "field 'tvPlayerHurtHost'", TextView.class);
    target.llHurtHeaderHost = Utils.findRequiredViewAsType(source, R.id.ll_hurt_header_host, "field 'llHurtHeaderHost'", LinearLayout.class);
    target.lvPlayerHurtHost = Utils.findRequiredViewAsType(source, R.id.lv_player_hurt_host, "field 'lvPlayerHurtHost'", CustomListView.class);
    target.tvHurtInfluenceHost = Utils.findRequiredViewAsType(source, R.id.tv_hurt_influence_host, "field 'tvHurtInfluenceHost'", TextView.class);
    target.lvHurtInfluenceHost = Utils.findRequiredViewAsType(source, R.id.lv_hurt_influence_host, "field 'lvHurtInfluenceHost'", CustomListView.class);
    target.tvPlayerHurtAway = Utils.findRequiredViewAsType(source, R.id.tv_player_hurt_away, "field 'tvPlayerHurtAway'", TextView.class);
    target.llHurtHeaderAway = Utils.findRequiredViewAsType(source, R.id.ll_hurt_header_away, "field 'llHurtHeaderAway'", LinearLayout.class);
    target.lvPlayerHurtAway = Utils.findRequiredViewAsType(source, R.id.lv_player_hurt_away, "field 'lvPlayerHurtAway'", CustomListView.class);
    target.tvHurtInfluenceAway = Utils.findRequiredViewAsType(source, R.id.tv_hurt_influence_away, "field 'tvHurtInfluenceAway'", TextView.class);
    target.lvHurtInfluenceAway = Utils.findRequiredViewAsType(source, R.id.lv_hurt_influence_away, "field 'lvHurtInfluenceAway'", CustomListView.class);
    target.llPlayerHurt = Utils.findRequiredViewAsType(source, R.id.ll_player_hurt, "field 'llPlayerHurt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FootballDetailLineUpPageFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException rather than quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is copied to a local first, so the field can be cleared before the view fields
    // are released.
    this.target = null;

    // Each field set to null here matches one lookup in the constructor; a field added to one list
    // must be added to the other too.
    target.llLocationLevel = null;
    target.tvHostName = null;
    target.llMatchTitle = null;
    target.tvMatchTitle = null;
    target.lvMatchInfluence = null;
    target.lvHostPlayerLocation = null;
    target.lvAwayPlayerLocation = null;
    target.tvAwayName = null;
    target.tvPlayerHurtTitle = null;
    target.tvPlayerHurtHost = null;
    target.llHurtHeaderHost = null;
    target.lvPlayerHurtHost = null;
    target.tvHurtInfluenceHost = null;
    target.lvHurtInfluenceHost = null;
    target.tvPlayerHurtAway = null;
    target.llHurtHeaderAway = null;
    target.lvPlayerHurtAway = null;
    target.tvHurtInfluenceAway = null;
    target.lvHurtInfluenceAway = null;
    target.llPlayerHurt = null;
  }
}
