/*
 * Binds the five text views of a FootballPlayerHurtAdapter row, position badge, name, score,
 * status and appearances, into its ViewHolder, and nulls them on unbind. A second unbind throws.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballPlayerHurtAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker the null check in unbind tests.
   */
  private FootballPlayerHurtAdapter.ViewHolder holder;

  public FootballPlayerHurtAdapter$ViewHolder_ViewBinding(FootballPlayerHurtAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws when an id is missing or is not a TextView, naming the field in the message.
    holder.tvPlayerPosition = Utils.findRequiredViewAsType(source, R.id.tvPlayerPosition, "field 'tvPlayerPosition'", TextView.class);
    holder.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    holder.tvPlayerMark = Utils.findRequiredViewAsType(source, R.id.tvPlayerMark, "field 'tvPlayerMark'", TextView.class);
    holder.tvPlayerStatus = Utils.findRequiredViewAsType(source, R.id.tvPlayerStatus, "field 'tvPlayerStatus'", TextView.class);
    holder.tvPlayerShow = Utils.findRequiredViewAsType(source, R.id.tvPlayerShow, "field 'tvPlayerShow'", TextView.class);
  }

  @Override
  public void unbind() {
    FootballPlayerHurtAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped before the fields are nulled, so repeated unbinds fail fast.
    this.holder = null;

    holder.tvPlayerPosition = null;
    holder.tvPlayerName = null;
    holder.tvPlayerMark = null;
    holder.tvPlayerStatus = null;
    holder.tvPlayerShow = null;
  }
}
