/*
 * Binds the divider view and the video name text of a FootballDetailLiveVideoAdapter row holder,
 * and clears both on unbind.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailLiveVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootballDetailLiveVideoAdapter.ViewHolder target;

  public FootballDetailLiveVideoAdapter$ViewHolder_ViewBinding(
      FootballDetailLiveVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails if either id is missing or the name view is not a TextView.
    target.vGrayLine = Utils.findRequiredView(source, R.id.v_gray_line, "field 'vGrayLine'");
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
  }

  @Override
  public void unbind() {
    FootballDetailLiveVideoAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vGrayLine = null;
    target.tvVideoName = null;
  }
}
