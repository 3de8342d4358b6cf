/*
 * Looks up rv_league_integral in the given view as a RecyclerView and stores it in the fragment,
 * throwing if the view is missing or of another type. unbind drops the fragment reference, nulls
 * the field and rejects a second call.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballLeagueIntegralFragment_ViewBinding implements Unbinder {
  private FootballLeagueIntegralFragment target;

  public FootballLeagueIntegralFragment_ViewBinding(FootballLeagueIntegralFragment target,
      View source) {
    this.target = target;

    target.rvLeagueIntegral = Utils.findRequiredViewAsType(source, R.id.rv_league_integral, "field 'rvLeagueIntegral'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballLeagueIntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeagueIntegral = null;
  }
}
