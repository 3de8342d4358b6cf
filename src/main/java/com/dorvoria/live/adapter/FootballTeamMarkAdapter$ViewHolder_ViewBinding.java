/*
 * Connects the team-mark row holder to its views. The constructor finds the left, middle and right
 * text views and the item layout by id in the inflated row and assigns them to the holder. unbind
 * sets all four fields and the held target back to null.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballTeamMarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootballTeamMarkAdapter.ViewHolder target;

  public FootballTeamMarkAdapter$ViewHolder_ViewBinding(FootballTeamMarkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLeftDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_desc, "field 'tvLeftDesc'", TextView.class);
    target.tvMidDesc = Utils.findRequiredViewAsType(source, R.id.tv_mid_desc, "field 'tvMidDesc'", TextView.class);
    target.tvRightDesc = Utils.findRequiredViewAsType(source, R.id.tv_right_desc, "field 'tvRightDesc'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FootballTeamMarkAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed, because a second call finds target already null and throws
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftDesc = null;
    target.tvMidDesc = null;
    target.tvRightDesc = null;
    target.llItem = null;
  }
}
