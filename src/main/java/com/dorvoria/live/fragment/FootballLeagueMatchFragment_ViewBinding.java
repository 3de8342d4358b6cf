/*
 * Looks up rv_league_round and rv_league in the given view as RecyclerViews and stores them in the
 * fragment, throwing if either is missing or of another type. unbind drops the fragment reference,
 * nulls both fields and rejects a second call.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballLeagueMatchFragment_ViewBinding implements Unbinder {
  private FootballLeagueMatchFragment target;

  public FootballLeagueMatchFragment_ViewBinding(FootballLeagueMatchFragment target,
      View source) {
    this.target = target;

    target.rvLeagueRound = Utils.findRequiredViewAsType(source, R.id.rv_league_round, "field 'rvLeagueRound'", RecyclerView.class);
    target.rvLeague = Utils.findRequiredViewAsType(source, R.id.rv_league, "field 'rvLeague'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballLeagueMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeagueRound = null;
    target.rvLeague = null;
  }
}
