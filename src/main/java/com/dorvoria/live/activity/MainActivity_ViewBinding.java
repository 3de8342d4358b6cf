/*
 * Binds MainActivity's five view fields to the views with the matching ids under the given root,
 * and clears them again on unbind. Each lookup fails at once if the id is missing or the view has
 * another type, and names the field in the error.
 */
package com.dorvoria.live.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralor.customviews.bottomNavigation.NavigationBar;
import com.dorvoria.live.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flMainContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'flMainContainer'", FrameLayout.class);
    target.nbMain = Utils.findRequiredViewAsType(source, R.id.nb_main, "field 'nbMain'", NavigationBar.class);
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.flFlash = Utils.findRequiredViewAsType(source, R.id.fl_flash, "field 'flFlash'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Makes a second unbind throw. The target reference is cleared before the fields, so the
    // binding counts as released from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMainContainer = null;
    target.nbMain = null;
    target.ivFlash = null;
    target.ivBottom = null;
    target.flFlash = null;
  }
}
