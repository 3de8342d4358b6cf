/*
 * Connects the tactics row holder to its nine views: a title, plus an icon, a description, a tag
 * text and the tag's container layout for each side. The constructor resolves each view by id from
 * the inflated row and assigns it to the holder. unbind drops the held target first and then nulls
 * every field.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballTeamTacticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootballTeamTacticsAdapter.ViewHolder target;

  public FootballTeamTacticsAdapter$ViewHolder_ViewBinding(FootballTeamTacticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up in source and casts the view to the given class. The
    // quoted field name appears in the exception raised when the view is missing or of another
    // type.
    target.tvTacticsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tactics_title, "field 'tvTacticsTitle'", TextView.class);
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.tvLeftDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_desc, "field 'tvLeftDesc'", TextView.class);
    target.tvLeftTag = Utils.findRequiredViewAsType(source, R.id.tv_left_tag, "field 'tvLeftTag'", TextView.class);
    target.llLeftTag = Utils.findRequiredViewAsType(source, R.id.ll_left_tag, "field 'llLeftTag'", LinearLayout.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightDesc = Utils.findRequiredViewAsType(source, R.id.tv_right_desc, "field 'tvRightDesc'", TextView.class);
    target.tvRightTag = Utils.findRequiredViewAsType(source, R.id.tv_right_tag, "field 'tvRightTag'", TextView.class);
    target.llRightTag = Utils.findRequiredViewAsType(source, R.id.ll_right_tag, "field 'llRightTag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FootballTeamTacticsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTacticsTitle = null;
    target.ivLeftIcon = null;
    target.tvLeftDesc = null;
    target.tvLeftTag = null;
    target.llLeftTag = null;
    target.ivRightIcon = null;
    target.tvRightDesc = null;
    target.tvRightTag = null;
    target.llRightTag = null;
  }
}
