/*
 * Fills a text-only news row holder with its title, tag, time and item container views, looked up
 * by id, and nulls them again on unbind. A missing id or a wrong view type makes construction
 * throw, and calling unbind twice throws IllegalStateException.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailNewsRVAdapter$NoImgHolder_ViewBinding
  implements Unbinder
{
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FootballDetailNewsRVAdapter.NoImgHolder target;
  
  public FootballDetailNewsRVAdapter$NoImgHolder_ViewBinding(FootballDetailNewsRVAdapter.NoImgHolder target, View view)
  {
    this.target = target;
    // Unlike the image holders, no ImageView is looked up, so this layout needs no image id.
    target.tvNewsTitle = Utils.findRequiredViewAsType(view, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTag = Utils.findRequiredViewAsType(view, R.id.tv_news_tag, "field 'tvNewsTag'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(view, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    FootballDetailNewsRVAdapter.NoImgHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tvNewsTitle = null;
    target.tvNewsTag = null;
    target.tvNewsTime = null;
    target.llItem = null;
  }
}
