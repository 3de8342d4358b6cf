/*
 * Looks up the one tvLeague TextView of a FootballLeaguePopupAdapter row into its ViewHolder, and
 * nulls it on unbind. The holder reference is cleared first, so a second unbind throws.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballLeaguePopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootballLeaguePopupAdapter.ViewHolder holder;

  public FootballLeaguePopupAdapter$ViewHolder_ViewBinding(FootballLeaguePopupAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws when tvLeague is absent from source or is not a TextView.
    holder.tvLeague = Utils.findRequiredViewAsType(source, R.id.tvLeague, "field 'tvLeague'", TextView.class);
  }

  @Override
  public void unbind() {
    FootballLeaguePopupAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvLeague = null;
  }
}
