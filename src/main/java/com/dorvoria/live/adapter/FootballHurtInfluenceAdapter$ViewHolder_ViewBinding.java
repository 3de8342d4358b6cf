/*
 * Binds the eight views of one FootballHurtInfluenceAdapter row, an icon, a description, an
 * influence value and an arrow on each of a left and a right side, into the row's ViewHolder, and
 * clears them again on unbind. The constructor fills every field at once. unbind may run only once
 * per binding.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballHurtInfluenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on it to detect a second call.
   */
  private FootballHurtInfluenceAdapter.ViewHolder holder;

  public FootballHurtInfluenceAdapter$ViewHolder_ViewBinding(FootballHurtInfluenceAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws when the id is missing under source or the view is not of the given type;
    // the quoted field name appears in that error message.
    holder.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.ivLeftIcon, "field 'ivLeftIcon'", ImageView.class);
    holder.tvLeftDesc = Utils.findRequiredViewAsType(source, R.id.tvLeftDesc, "field 'tvLeftDesc'", TextView.class);
    holder.tvLeftInfluence = Utils.findRequiredViewAsType(source, R.id.tvLeftInfluence, "field 'tvLeftInfluence'", TextView.class);
    holder.ivLeftInfluence = Utils.findRequiredViewAsType(source, R.id.ivLeftInfluence, "field 'ivLeftInfluence'", ImageView.class);
    holder.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    holder.tvRightDesc = Utils.findRequiredViewAsType(source, R.id.tvRightDesc, "field 'tvRightDesc'", TextView.class);
    holder.tvRightInfluence = Utils.findRequiredViewAsType(source, R.id.tvRightInfluence, "field 'tvRightInfluence'", TextView.class);
    holder.ivRightInfluence = Utils.findRequiredViewAsType(source, R.id.ivRightInfluence, "field 'ivRightInfluence'", ImageView.class);
  }

  @Override
  public void unbind() {
    FootballHurtInfluenceAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so a second unbind fails at the
    // check above instead of clearing fields again.
    this.holder = null;

    holder.ivLeftIcon = null;
    holder.tvLeftDesc = null;
    holder.tvLeftInfluence = null;
    holder.ivLeftInfluence = null;
    holder.ivRightIcon = null;
    holder.tvRightDesc = null;
    holder.tvRightInfluence = null;
    holder.ivRightInfluence = null;
  }
}
