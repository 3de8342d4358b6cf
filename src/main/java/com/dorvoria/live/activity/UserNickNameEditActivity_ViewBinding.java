/*
 * Connects UserNickNameEditActivity's title bar, nickname field and clear button to the views with
 * the matching ids in the layout, failing with the field's name when one is missing or has the
 * wrong type. unbind clears the three fields once and throws on a repeat call. Listeners are set
 * by the activity, not here.
 */
package com.dorvoria.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralor.customviews.TitleBar;
import com.dorvoria.live.R;

public class UserNickNameEditActivity_ViewBinding implements Unbinder {
    private UserNickNameEditActivity target;

    public UserNickNameEditActivity_ViewBinding(UserNickNameEditActivity target, View source) {
        this.target = target;

        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserNickNameEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTitle = null;
        target.etNickName = null;
        target.ivDelete = null;
    }
}
