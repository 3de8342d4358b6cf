/*
 * Looks up rv_league_reference in the given view as a RecyclerView and stores it in the fragment,
 * throwing if it is missing or of another type. unbind drops the fragment reference, nulls the
 * field and rejects a second call.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballLeagueReferenceFragment_ViewBinding implements Unbinder {
  private FootballLeagueReferenceFragment target;

  public FootballLeagueReferenceFragment_ViewBinding(FootballLeagueReferenceFragment target,
      View source) {
    this.target = target;

    target.rvLeagueReference = Utils.findRequiredViewAsType(source, R.id.rv_league_reference, "field 'rvLeagueReference'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballLeagueReferenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeagueReference = null;
  }
}
