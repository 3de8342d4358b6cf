package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills ThreeImgHolder's fields, including the left, middle and right images, from the row's root
 * view. Every lookup throws IllegalStateException naming the field when its view is missing or
 * does not match the declared type.
 */
public class FootballDetailNewsRVAdapter$ThreeImgHolder_ViewBinding
  implements Unbinder
{
  private FootballDetailNewsRVAdapter.ThreeImgHolder target;
  
  public FootballDetailNewsRVAdapter$ThreeImgHolder_ViewBinding(FootballDetailNewsRVAdapter.ThreeImgHolder target, View view)
  {
    this.target = target;
    target.tvNewsTitle = Utils.findRequiredViewAsType(view, 2131296902, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTag = Utils.findRequiredViewAsType(view, 2131296900, "field 'tvNewsTag'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(view, 2131296901, "field 'tvNewsTime'", TextView.class);
    target.ivNewImgLeft = Utils.findRequiredViewAsType(view, 2131296467, "field 'ivNewImgLeft'", ImageView.class);
    target.ivNewImgMid = Utils.findRequiredViewAsType(view, 2131296468, "field 'ivNewImgMid'", ImageView.class);
    target.ivNewImgRight = Utils.findRequiredViewAsType(view, 2131296469, "field 'ivNewImgRight'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(view, 2131296517, "field 'llItem'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    // A second unbind throws. Nulling all seven fields drops the holder's references to the row's
    // views.
    FootballDetailNewsRVAdapter.ThreeImgHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tvNewsTitle = null;
    target.tvNewsTag = null;
    target.tvNewsTime = null;
    target.ivNewImgLeft = null;
    target.ivNewImgMid = null;
    target.ivNewImgRight = null;
    target.llItem = null;
  }
}
