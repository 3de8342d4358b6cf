/*
 * Binds the seven views of one league scoreboard team row into
 * FootballMainMatchScoreListAdapter.ViewHolder: rank, team icon, team name, result, handicap, goal
 * figures and points. All fields are filled in the constructor and nulled in unbind, which may run
 * once.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballMainMatchScoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check in unbind uses that to reject a second call.
   */
  private FootballMainMatchScoreListAdapter.ViewHolder holder;

  public FootballMainMatchScoreListAdapter$ViewHolder_ViewBinding(
      FootballMainMatchScoreListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Every lookup throws when the id is missing under source or is not the stated view type.
    holder.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    holder.ivCountry = Utils.findRequiredViewAsType(source, R.id.ivCountry, "field 'ivCountry'", ImageView.class);
    holder.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    holder.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    holder.tvHandicap = Utils.findRequiredViewAsType(source, R.id.tvHandicap, "field 'tvHandicap'", TextView.class);
    holder.tvBallDesc = Utils.findRequiredViewAsType(source, R.id.tvBallDesc, "field 'tvBallDesc'", TextView.class);
    holder.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    FootballMainMatchScoreListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this before the fields makes any later unbind throw at the null check.
    this.holder = null;

    holder.tvRank = null;
    holder.ivCountry = null;
    holder.tvCountry = null;
    holder.tvResult = null;
    holder.tvHandicap = null;
    holder.tvBallDesc = null;
    holder.tvIntegral = null;
  }
}
