/*
 * Binds the fragment's refresh label, refresh layout and list from the inflated view into its
 * fields, failing if any view is missing or has the wrong type. unbind nulls those fields and
 * throws if called a second time.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFastNewsFragment_ViewBinding implements Unbinder {
  private MainFastNewsFragment target;

  /**
   * Each lookup names the target field in its error text, so a layout missing one of these ids
   * fails here with that field's name.
   */
  public MainFastNewsFragment_ViewBinding(MainFastNewsFragment target, View source) {
    this.target = target;

    target.tvRefreshInfo = Utils.findRequiredViewAsType(source, R.id.tv_refresh_info, "field 'tvRefreshInfo'", TextView.class);
    target.srlDiscoveryFastNews = Utils.findRequiredViewAsType(source, R.id.srl_discovery_fast_news, "field 'srlDiscoveryFastNews'", SmartRefreshLayout.class);
    target.rvDiscoveryFastNews = Utils.findRequiredViewAsType(source, R.id.rv_discovery_fast_news, "field 'rvDiscoveryFastNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainFastNewsFragment target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefreshInfo = null;
    target.srlDiscoveryFastNews = null;
    target.rvDiscoveryFastNews = null;
  }
}
