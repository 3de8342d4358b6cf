/*
 * Connects the match-history row holder to its seven text views: time, league, score, host name,
 * away name, result description and odds. The constructor finds each by id in the inflated row.
 * unbind drops the held target and then nulls every field, so the holder no longer references the
 * row's views.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class MatchHistoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchHistoryDetailAdapter.ViewHolder target;

  public MatchHistoryDetailAdapter$ViewHolder_ViewBinding(MatchHistoryDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout as a TextView. The quoted field name identifies the
    // failing binding in the exception thrown otherwise.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_hostName, "field 'tvHostName'", TextView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_awayName, "field 'tvAwayName'", TextView.class);
    target.tvMatchDesc = Utils.findRequiredViewAsType(source, R.id.tv_matchDesc, "field 'tvMatchDesc'", TextView.class);
    target.tvAsiaOdds = Utils.findRequiredViewAsType(source, R.id.tv_asia_odds, "field 'tvAsiaOdds'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchHistoryDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvLeague = null;
    target.tvScore = null;
    target.tvHostName = null;
    target.tvAwayName = null;
    target.tvMatchDesc = null;
    target.tvAsiaOdds = null;
  }
}
