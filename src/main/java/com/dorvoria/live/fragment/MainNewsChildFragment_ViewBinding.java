/*
 * Fills MainNewsChildFragment's RecyclerView and SmartRefreshLayout fields from the inflated view
 * and clears them again on unbind.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainNewsChildFragment_ViewBinding implements Unbinder {
  private MainNewsChildFragment target;

  public MainNewsChildFragment_ViewBinding(MainNewsChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks each id up and casts the view to the given class; the quoted
    // field name goes into the error raised when the view is missing.
    target.rvMainNewsChild = Utils.findRequiredViewAsType(source, R.id.rv_main_news_child, "field 'rvMainNewsChild'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainNewsChildFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMainNewsChild = null;
    target.srlNews = null;
  }
}
