/*
 * Fills MyMatchFragment's refresh layout and RecyclerView fields from the inflated view by id, and
 * nulls them again on unbind.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMatchFragment_ViewBinding implements Unbinder {
  private MyMatchFragment target;

  public MyMatchFragment_ViewBinding(MyMatchFragment target, View source) {
    this.target = target;

    // Each view is looked up and cast to the given class; the quoted field name appears in the
    // error raised for a missing id.
    target.srlMyMatch = Utils.findRequiredViewAsType(source, R.id.srl_my_match, "field 'srlMyMatch'", SmartRefreshLayout.class);
    target.rvMyMatch = Utils.findRequiredViewAsType(source, R.id.rv_my_match, "field 'rvMyMatch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMatchFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMyMatch = null;
    target.rvMyMatch = null;
  }
}
