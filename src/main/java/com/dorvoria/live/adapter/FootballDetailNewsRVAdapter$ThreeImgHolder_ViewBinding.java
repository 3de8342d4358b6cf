/*
 * Binds the three-image news row by finding its three text views, the left, middle and right image
 * views and the item container by id, and assigning them to the holder. unbind nulls the same
 * seven fields. A missing or wrongly typed view makes the constructor throw, and unbind throws
 * IllegalStateException if it has already run.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailNewsRVAdapter$ThreeImgHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder being filled; set to null by unbind so a later call is rejected.
   */
  private FootballDetailNewsRVAdapter.ThreeImgHolder target;
  
  public FootballDetailNewsRVAdapter$ThreeImgHolder_ViewBinding(FootballDetailNewsRVAdapter.ThreeImgHolder target, View view)
  {
    this.target = target;
    target.tvNewsTitle = Utils.findRequiredViewAsType(view, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTag = Utils.findRequiredViewAsType(view, R.id.tv_news_tag, "field 'tvNewsTag'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(view, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    // Left, middle and right images are three separate required ids, so the layout must contain
    // all three even when an item carries fewer images.
    target.ivNewImgLeft = Utils.findRequiredViewAsType(view, R.id.iv_new_img_left, "field 'ivNewImgLeft'", ImageView.class);
    target.ivNewImgMid = Utils.findRequiredViewAsType(view, R.id.iv_new_img_mid, "field 'ivNewImgMid'", ImageView.class);
    target.ivNewImgRight = Utils.findRequiredViewAsType(view, R.id.iv_new_img_right, "field 'ivNewImgRight'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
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
