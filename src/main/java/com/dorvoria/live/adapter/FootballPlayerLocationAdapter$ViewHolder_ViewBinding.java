/*
 * Connects the player-location row holder to its container view. The constructor looks up
 * ll_player_container in the inflated row and stores it on the holder, and unbind clears both that
 * field and the held target.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballPlayerLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootballPlayerLocationAdapter.ViewHolder target;

  public FootballPlayerLocationAdapter$ViewHolder_ViewBinding(
      FootballPlayerLocationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llPlayerContainer = Utils.findRequiredViewAsType(source, R.id.ll_player_container, "field 'llPlayerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FootballPlayerLocationAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed, because the first call leaves target null and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPlayerContainer = null;
  }
}
