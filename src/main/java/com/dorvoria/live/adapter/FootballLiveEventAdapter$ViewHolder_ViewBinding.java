/*
 * Binds the fourteen views of a FootballLiveEventAdapter row: the event time, a connector view,
 * and an upper and a lower line (text, icon, container) for each of the host and away sides. All
 * of them are bound in the constructor and nulled in unbind, which may run only once.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballLiveEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private FootballLiveEventAdapter.ViewHolder holder;

  public FootballLiveEventAdapter$ViewHolder_ViewBinding(FootballLiveEventAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // vDown is used as a plain View, so it needs only the presence check and no type cast.
    holder.vDown = Utils.findRequiredView(source, R.id.vDown, "field 'vDown'");
    // Each typed lookup throws when the id is missing or the view has another type; the host and
    // away fields are bound in the same way.
    holder.tvHostUp = Utils.findRequiredViewAsType(source, R.id.tvHostUp, "field 'tvHostUp'", TextView.class);
    holder.ivHostUp = Utils.findRequiredViewAsType(source, R.id.ivHostUp, "field 'ivHostUp'", ImageView.class);
    holder.llHostUp = Utils.findRequiredViewAsType(source, R.id.llHostUp, "field 'llHostUp'", LinearLayout.class);
    holder.tvHostDown = Utils.findRequiredViewAsType(source, R.id.tvHostDown, "field 'tvHostDown'", TextView.class);
    holder.ivHostDown = Utils.findRequiredViewAsType(source, R.id.ivHostDown, "field 'ivHostDown'", ImageView.class);
    holder.llHostDown = Utils.findRequiredViewAsType(source, R.id.llHostDown, "field 'llHostDown'", LinearLayout.class);
    holder.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tvEventTime, "field 'tvEventTime'", TextView.class);
    holder.ivAwayUp = Utils.findRequiredViewAsType(source, R.id.ivAwayUp, "field 'ivAwayUp'", ImageView.class);
    holder.tvAwayUp = Utils.findRequiredViewAsType(source, R.id.tvAwayUp, "field 'tvAwayUp'", TextView.class);
    holder.llAwayUp = Utils.findRequiredViewAsType(source, R.id.llAwayUp, "field 'llAwayUp'", LinearLayout.class);
    holder.ivAwayDown = Utils.findRequiredViewAsType(source, R.id.ivAwayDown, "field 'ivAwayDown'", ImageView.class);
    holder.tvAwayDown = Utils.findRequiredViewAsType(source, R.id.tvAwayDown, "field 'tvAwayDown'", TextView.class);
    holder.llAwayDown = Utils.findRequiredViewAsType(source, R.id.llAwayDown, "field 'llAwayDown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FootballLiveEventAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a repeated unbind throws instead of nulling
    // fields twice.
    this.holder = null;

    holder.vDown = null;
    holder.tvHostUp = null;
    holder.ivHostUp = null;
    holder.llHostUp = null;
    holder.tvHostDown = null;
    holder.ivHostDown = null;
    holder.llHostDown = null;
    holder.tvEventTime = null;
    holder.ivAwayUp = null;
    holder.tvAwayUp = null;
    holder.llAwayUp = null;
    holder.ivAwayDown = null;
    holder.tvAwayDown = null;
    holder.llAwayDown = null;
  }
}
