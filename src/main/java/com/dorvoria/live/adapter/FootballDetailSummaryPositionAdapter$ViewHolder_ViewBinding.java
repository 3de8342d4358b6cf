/*
 * Finds the nine views of a zone summary row by id, assigns them to the holder's fields, and nulls
 * all nine on unbind. Five are typed lookups that throw if the view is missing or of another
 * class. The four marker and bar views are fetched as plain View, so any view class with that id
 * is accepted, but the view must still exist. unbind throws IllegalStateException once the
 * bindings are cleared.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailSummaryPositionAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  private FootballDetailSummaryPositionAdapter.ViewHolder target;
  
  public FootballDetailSummaryPositionAdapter$ViewHolder_ViewBinding(FootballDetailSummaryPositionAdapter.ViewHolder target, View view)
  {
    this.target = target;
    // Plain findRequiredView checks only that the view is present, not its type; the same holds
    // for the other bare View fields.
    target.vTopLeft = Utils.findRequiredView(view, R.id.v_top_left, "field 'vTopLeft'");
    target.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.vArrowLeft = Utils.findRequiredView(view, R.id.v_arrow_left, "field 'vArrowLeft'");
    target.llArrowLeft = Utils.findRequiredViewAsType(view, R.id.ll_arrow_left, "field 'llArrowLeft'", LinearLayout.class);
    target.vTopMid = Utils.findRequiredView(view, R.id.v_top_mid, "field 'vTopMid'");
    target.vArrowRight = Utils.findRequiredView(view, R.id.v_arrow_right, "field 'vArrowRight'");
    target.llArrowRight = Utils.findRequiredViewAsType(view, R.id.ll_arrow_right, "field 'llArrowRight'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vTopRight = Utils.findRequiredView(view, R.id.v_top_right, "field 'vTopRight'");
  }
  
  @Override
  public void unbind()
  {
    FootballDetailSummaryPositionAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind trips the null check above.
    this.target = null;
    target.vTopLeft = null;
    target.tvLeft = null;
    target.vArrowLeft = null;
    target.llArrowLeft = null;
    target.vTopMid = null;
    target.vArrowRight = null;
    target.llArrowRight = null;
    target.tvRight = null;
    target.vTopRight = null;
  }
}
