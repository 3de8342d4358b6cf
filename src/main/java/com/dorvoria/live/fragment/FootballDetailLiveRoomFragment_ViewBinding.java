/*
 * ButterKnife binding for the live room fragment. The constructor finds rv_live_room in the source
 * view as a RecyclerView and assigns it to rvLiveRoom, failing if the view is absent. unbind
 * clears that field and the target, so a second unbind throws IllegalStateException.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailLiveRoomFragment_ViewBinding implements Unbinder {
  private FootballDetailLiveRoomFragment target;

  public FootballDetailLiveRoomFragment_ViewBinding(FootballDetailLiveRoomFragment target,
      View source) {
    this.target = target;

    target.rvLiveRoom = Utils.findRequiredViewAsType(source, R.id.rv_live_room, "field 'rvLiveRoom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballDetailLiveRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLiveRoom = null;
  }
}
