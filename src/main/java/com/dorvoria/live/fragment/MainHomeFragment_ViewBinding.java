/*
 * Looks up the five views MainHomeFragment uses in an inflated layout, assigns them to its fields,
 * and sets those fields back to null on unbind. unbind works only once per instance.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from source or the view
    // is not of the requested class, so a mismatched layout shows up here rather than on later
    // use.
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SmartRefreshLayout.class);
    target.ivFloatBottom = Utils.findRequiredViewAsType(source, R.id.iv_float_bottom, "field 'ivFloatBottom'", ImageView.class);
    target.vCloseBottom = Utils.findRequiredView(source, R.id.v_close_bottom, "field 'vCloseBottom'");
    target.flFloatBottom = Utils.findRequiredViewAsType(source, R.id.fl_float_bottom, "field 'flFloatBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.srlMain = null;
    target.ivFloatBottom = null;
    target.vCloseBottom = null;
    target.flFloatBottom = null;
  }
}
