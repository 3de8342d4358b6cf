/*
 * Binds the one-image news row: three text views, the single image view and the item container are
 * found by id and written into the holder, and unbind sets them back to null. Construction throws
 * when an id is absent or the view is of another type, and a second unbind throws
 * IllegalStateException.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailNewsRVAdapter$OneImgHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder being filled; set to null by unbind.
   */
  private FootballDetailNewsRVAdapter.OneImgHolder target;
  
  public FootballDetailNewsRVAdapter$OneImgHolder_ViewBinding(FootballDetailNewsRVAdapter.OneImgHolder target, View view)
  {
    this.target = target;
    target.tvNewsTitle = Utils.findRequiredViewAsType(view, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTag = Utils.findRequiredViewAsType(view, R.id.tv_news_tag, "field 'tvNewsTag'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(view, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    // The image id here differs from the big-image row's, so the two layouts are not
    // interchangeable.
    target.ivNewImg = Utils.findRequiredViewAsType(view, R.id.iv_new_img, "field 'ivNewImg'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    FootballDetailNewsRVAdapter.OneImgHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tvNewsTitle = null;
    target.tvNewsTag = null;
    target.tvNewsTime = null;
    target.ivNewImg = null;
    target.llItem = null;
  }
}
