/*
 * ButterKnife binding for WebViewExpandFragment: the constructor finds ll_web_container in the
 * inflated view and assigns it to llWebContainer, and unbind clears it.
 */
package com.dorvoria.live.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class WebViewExpandFragment_ViewBinding implements Unbinder {
  private WebViewExpandFragment target;

  public WebViewExpandFragment_ViewBinding(WebViewExpandFragment target, View source) {
    this.target = target;

    target.llWebContainer = Utils.findRequiredViewAsType(source, R.id.ll_web_container, "field 'llWebContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewExpandFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebContainer = null;
  }
}
