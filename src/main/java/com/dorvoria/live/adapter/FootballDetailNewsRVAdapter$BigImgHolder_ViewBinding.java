/*
 * Looks up the five views of a big-image news row by id, stores them in the holder's fields, and
 * nulls those fields again on unbind. Each lookup throws if the id is missing or the view has a
 * different type. unbind may run only once per binding.
 */
package com.dorvoria.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailNewsRVAdapter$BigImgHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder whose fields were filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private FootballDetailNewsRVAdapter.BigImgHolder target;
  
  public FootballDetailNewsRVAdapter$BigImgHolder_ViewBinding(FootballDetailNewsRVAdapter.BigImgHolder target, View view)
  {
    this.target = target;
    target.tvNewsTitle = Utils.findRequiredViewAsType(view, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTag = Utils.findRequiredViewAsType(view, R.id.tv_news_tag, "field 'tvNewsTag'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(view, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.ivNewBigImg = Utils.findRequiredViewAsType(view, R.id.iv_new_big_img, "field 'ivNewBigImg'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    FootballDetailNewsRVAdapter.BigImgHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a second unbind call fails at the check above instead of
    // silently nulling again.
    this.target = null;
    target.tvNewsTitle = null;
    target.tvNewsTag = null;
    target.tvNewsTime = null;
    target.ivNewBigImg = null;
    target.llItem = null;
  }
}
