/*
 * Binds and clears MainMeFragment's seven view fields. The constructor looks up each view by id in
 * the given root and assigns it to the fragment, and unbind sets every one of those fields back to
 * null, so the fragment holds no views after its view is destroyed. A second unbind call throws,
 * since the first one clears the stored target.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainMeFragment_ViewBinding implements Unbinder {
  private MainMeFragment target;

  public MainMeFragment_ViewBinding(MainMeFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing view or one of another class fails during
    // binding instead of at first use.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.ivEditUserInfo = Utils.findRequiredViewAsType(source, R.id.ivEditUserInfo, "field 'ivEditUserInfo'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tvUserDesc, "field 'tvUserDesc'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.rvMe = Utils.findRequiredViewAsType(source, R.id.rvMe, "field 'rvMe'", RecyclerView.class);
    target.srlMe = Utils.findRequiredViewAsType(source, R.id.srlMe, "field 'srlMe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainMeFragment target = this.target;
    // The target is cleared on the first call, so a repeated unbind is reported instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.ivEditUserInfo = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.llTop = null;
    target.rvMe = null;
    target.srlMe = null;
  }
}
