/*
 * ButterKnife binding for the news fragment. The constructor finds rv_detail_news as a
 * RecyclerView and assigns it to rvDetailNews, failing if the view is absent. unbind clears the
 * field and the target, so calling it twice throws IllegalStateException.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class FootballDetailNewsFragment_ViewBinding implements Unbinder {
  private FootballDetailNewsFragment target;

  public FootballDetailNewsFragment_ViewBinding(FootballDetailNewsFragment target, View source) {
    this.target = target;

    target.rvDetailNews = Utils.findRequiredViewAsType(source, R.id.rv_detail_news, "field 'rvDetailNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballDetailNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetailNews = null;
  }
}
