/*
 * Connects SettingActivity to its layout. The constructor looks up each required view by id, casts
 * it into the activity's fields, and gives four of them click listeners that forward to
 * onViewClicked. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after clearing the activity's references.
 */
package com.dorvoria.live.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvoria.live.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These are held only so unbind can remove the click listeners; the about-us and update rows
     * have no field in the activity at all.
     */
    private View viewTvExit;
    private View viewLlPwdSetting;
    private View viewLlAboutUs;
    private View viewLlUpdate;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        viewTvExit = view;
        // The debouncing listener ignores repeat clicks until the first one has been processed, so
        // a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pwd_setting, "field 'llPwdSetting' and method 'onViewClicked'");
        target.llPwdSetting = Utils.castView(view, R.id.ll_pwd_setting, "field 'llPwdSetting'", LinearLayout.class);
        viewLlPwdSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two views are read or written by the activity but take no clicks.
        target.tvPwdSet = Utils.findRequiredViewAsType(source, R.id.tv_pwd_set, "field 'tvPwdSet'", TextView.class);
        target.tvUpdateNotify = Utils.findRequiredViewAsType(source, R.id.tv_update_notify, "field 'tvUpdateNotify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
        viewLlAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
        viewLlUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExit = null;
        target.llPwdSetting = null;
        target.tvPwdSet = null;
        target.tvUpdateNotify = null;

        // The listeners are cleared so the views no longer hold the anonymous listeners, which
        // reference the activity.
        viewTvExit.setOnClickListener(null);
        viewTvExit = null;
        viewLlPwdSetting.setOnClickListener(null);
        viewLlPwdSetting = null;
        viewLlAboutUs.setOnClickListener(null);
        viewLlAboutUs = null;
        viewLlUpdate.setOnClickListener(null);
        viewLlUpdate = null;
    }
}
