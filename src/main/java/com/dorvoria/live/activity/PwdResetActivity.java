/*
 * Changes or first sets the password of the logged-in account. byCode is taken from whether the
 * session already has a password, and that one flag picks the title text and shows or hides both
 * the masked-phone hint and the code row.
 */
package com.dorvoria.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.network.UserSession;

import com.drasalia.utils.PhoneUtils;
import com.dorvoria.live.R;
import com.telralor.customviews.TitleBar;

/**
 * 设置页的修改/设置密码（已登录）：已有密码时向本机号码发验证码重置（sms_reset_pwd），
 * 没有密码时直接设置（create_pwd）
 */
public class PwdResetActivity extends PwdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.layout.activity_pwd_reset);
        byCode = UserSession.getInstance().isHasPassword();
        TextView tvPhone = findViewById(R.id.tv_phone);

        ((TitleBar) findViewById(R.id.tb_title)).setTitleText(getResources().getString(byCode ? R.string.change_password : R.string.setting_password));
        // The hint text is built from the masked session number before visibility is decided, so
        // it is filled in both modes.
        tvPhone.setText(getResources().getString(R.string.send_captcha_to, PhoneUtils.maskPhone(UserSession.getInstance().getPhoneNumber())));
        // 没有密码时不需要验证码
        tvPhone.setVisibility(byCode ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_code).setVisibility(byCode ? View.VISIBLE : View.GONE);
    }
}
