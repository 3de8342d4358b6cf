/*
 * Connects UserInfoEditActivity's four view fields to the views with the matching ids in the given
 * layout, failing with the field's name if one is missing or has the wrong type. No click
 * listeners are attached here; the activity sets its own in bindListeners.
 */
package com.dorvoria.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
    private UserInfoEditActivity target;

    public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target, View source) {
        this.target = target;

        target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.llUserHeader = Utils.findRequiredViewAsType(source, R.id.ll_user_header, "field 'llUserHeader'", LinearLayout.class);
        target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserInfoEditActivity target = this.target;
        // target is null after the first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserHeader = null;
        target.tvUserName = null;
        target.llUserHeader = null;
        target.llNickName = null;
    }
}
