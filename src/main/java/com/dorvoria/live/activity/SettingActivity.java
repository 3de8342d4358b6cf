/*
 * Shows the settings screen. It reads login and password state from UserSession to decide which
 * rows appear and how the password row is labelled, and it routes every row tap through one click
 * handler to the logout, password, about and update actions. The update check runs once silently
 * from onCreate and again each time the update row is tapped. Both paths share
 * handleUpdateResponse and differ only in whether it toasts and opens a dialog. Logging out clears
 * the profile values in the session and in preferences, posts a LoginStateEvent and closes the
 * screen.
 */
package com.dorvoria.live.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.UserSession;
import app.session.model.LoginStateEvent;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drasalia.utils.AppVersionUtils;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.PhoneUtils;
import com.drasalia.utils.SpUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.UpdateAppRequest;
import com.dorvoria.base.network.response.UpdateAppResponse;
import com.dorvoria.base.utils.CustomDialog;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.AppUpdateHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Registers this screen with ARouter under the given path, so it can be opened by that path
 * string.
 */
@Route(path = "/mojiety/setting")
/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    //退出登录
    @BindView(R.id.tv_exit)
    TextView tvExit;

    /**
     * Row for setting or changing the password. It is shown only while logged in, and it is also
     * the click target for the password action.
     */
    @BindView(R.id.ll_pwd_setting)
    LinearLayout llPwdSetting;

    //密码设置
    @BindView(R.id.tv_pwd_set)
    TextView tvPwdSet;


    /**
     * Receives the notify text of the first update entry, from either the automatic or the manual
     * check.
     */
    @BindView(R.id.tv_update_notify)
    TextView tvUpdateNotify;

    /**
     * A null or empty list means there is no newer version: the automatic check stays silent and
     * the manual one shows a toast. Otherwise only the first entry is used. Its notify text always
     * goes to the label, but the update dialog opens only for a manual check, so opening the
     * screen never pops a dialog.
     */
    private void handleUpdateResponse(UpdateAppResponse response, boolean isManually) {
        List<UpdateAppResponse.RespBean> info = response.getResp();
        if (info == null || info.isEmpty()) {
            if (isManually) {
                ToastUtils.showToast(context.getResources().getString(R.string.latest_version));
            }
            return;
        }

        UpdateAppResponse.RespBean update = info.get(0);
        tvUpdateNotify.setText(update.getNotify());
        if (isManually) {
            AppUpdateHelper.showUpdateDialog(context, update);
        }
    }

    /**
     * manually:true-手动点击检测新版本 false-自动
     */
    private void checkUpdate(boolean isManually) {
        // The request carries the current version code, and its sign and map become the call
        // arguments. bindToLifecycle ties the subscription to this activity's lifecycle, so the
        // reply is not handled after the screen is gone.
        BaseRequest request = new UpdateAppRequest(AppVersionUtils.getVersionCode());
        ApiServiceProvider.createApiService().checkAppUpdate(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<UpdateAppResponse>(context, false) {
                    @Override
                    protected void onSuccess(UpdateAppResponse response) {
                        handleUpdateResponse(response, isManually);
                    }
                });
    }

    /**
     * 退出登录提示dialog
     */
    private void showLogoutDialog() {
        // Nothing happens when logged out; updateViews already hides the exit text in that state.
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if (isLogin) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this, R.layout.dialog_logout_or_change_pwd);
            builder.setThemeResId(R.style.CustomDialog);
            // A fixed 280 by 132 dp box, converted to pixels for the current screen density.
            builder.setSize(DimenUtils.dp2px(280.0F), DimenUtils.dp2px(132.0F));
            builder.setText(R.id.tv_tip, getResources().getString(R.string.dialog_tip));
            builder.setText(R.id.tv_message, getResources().getString(R.string.dialog_notify));

            // The dialog is created first so the click listeners below can refer to it and dismiss
            // it.
            CustomDialog dialog = builder.create();
            builder.setClickListener(R.id.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            builder.setClickListener(R.id.tv_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //退出登录
                    UserSession.getInstance().setToken("");
                    // Each profile field is cleared both in the session and in preferences, so
                    // neither copy still holds the old token, picture URL or nickname.
                    SpUtils.putPreference("token", "");

                    UserSession.getInstance().setHeaderUrl("");   // 设置用户头像URL为空
                    SpUtils.putPreference("headerUrl", "");   // 移除SharedPreferences中保存的用户头像

                    UserSession.getInstance().setNickName("");   // 设置用户昵称为空
                    SpUtils.putPreference("nickName", "");   // 移除SharedPreferences中保存的用户昵称

                    UserSession.getInstance().setPhoneNumber("");   // 设置用户手机号为空
                    // 不在SharedPreferences中移除已保存的手机号码

                    EventBus.getDefault().post(new LoginStateEvent(false));   // 发送事件：通知用户已退出登录状态
                    // The dialog is dismissed before finish so it is not left showing over a
                    // finishing activity.
                    dialog.dismiss();
                    SettingActivity.this.finish();
                }
            });
            dialog.show();
        }
    }

    private void updateViews() {
        // The label depends on whether a password already exists: "change" when one does, "set"
        // otherwise. updateViews is called only from onCreate, so these values reflect the state
        // when the screen was created.
        tvPwdSet.setText(context.getResources().getString(UserSession.getInstance().isHasPassword() ? R.string.change_password : R.string.setting_password));

        //退出登录 功能按钮
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        // The exit text and the password row share one visibility rule: both are shown only while
        // logged in.
        tvExit.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        llPwdSetting.setVisibility(isLogin ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout, and updateViews reads them right after.
        ButterKnife.bind(this);

        updateViews();   // 设置各TextView、布局的显示

        // In the automatic check, a found update only changes the notify label.
        checkUpdate(false);   // 检查更新（false-自动检测）
    }

    /**
     * One handler serves all four rows; ButterKnife wires each id's click to it.
     */
    @OnClick({R.id.tv_exit, R.id.ll_pwd_setting, R.id.ll_about_us, R.id.ll_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                //退出登录
                showLogoutDialog();
                break;
            case R.id.ll_pwd_setting:
                //密码设置
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                // A logged-out tap opens the login screen instead of the password dialog.
                if (!isLogin) {//未登录
                    navigateTo(LoginActivity.class, null);
                    overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                } else {
                    //根据用户是否设置了密码 来设置还是重置密码
                    CustomDialog.Builder builder = new CustomDialog.Builder(this, R.layout.dialog_logout_or_change_pwd);
                    builder.setThemeResId(R.style.CustomDialog);
                    builder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    builder.setText(R.id.tv_tip, getResources().getString(UserSession.getInstance().isHasPassword() ? R.string.change_password : R.string.setting_password));
                    // The message names the phone number the verification code goes to, masked by
                    // PhoneUtils.
                    builder.setText(R.id.tv_message, "需要给" + PhoneUtils.maskPhone(UserSession.getInstance().getPhoneNumber()) + "发送验证码");

                    CustomDialog dialog = builder.create();
                    builder.setClickListener(R.id.tv_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    builder.setClickListener(R.id.tv_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is closed before navigating so it is not still showing on
                            // return.
                            dialog.dismiss();
                            navigateTo(PwdResetActivity.class, null);
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.ll_about_us:
                //关于我们
                navigateTo(AboutUsActivity.class, null);
                break;
            case R.id.ll_update:
                //检测新版本（true-手动检测）
                checkUpdate(true);
                break;
        }
    }
}
