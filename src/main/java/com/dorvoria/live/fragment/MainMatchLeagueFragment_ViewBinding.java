/*
 * Looks up the league list and its refresh layout for MainMatchLeagueFragment by id and assigns
 * them to its fields. unbind sets them back to null and may be called once.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainMatchLeagueFragment_ViewBinding implements Unbinder {
  private MainMatchLeagueFragment target;

  public MainMatchLeagueFragment_ViewBinding(MainMatchLeagueFragment target, View source) {
    this.target = target;

    target.rvMainLeague = Utils.findRequiredViewAsType(source, R.id.rv_main_league, "field 'rvMainLeague'", RecyclerView.class);
    target.srlMainLeague = Utils.findRequiredViewAsType(source, R.id.srl_main_league, "field 'srlMainLeague'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainMatchLeagueFragment target = this.target;
    // Clearing this.target before the fields means a repeated call throws here instead of acting
    // on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMainLeague = null;
    target.srlMainLeague = null;
  }
}
