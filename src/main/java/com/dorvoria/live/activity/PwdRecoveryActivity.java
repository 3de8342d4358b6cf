/*
 * Recovers a password by SMS code: after the base form is built, byCode is forced true and the
 * phone field is prefilled from UserSession, and onPwdSaved only closes the page.
 */
package com.dorvoria.live.activity;

import android.os.Bundle;

import app.network.UserSession;

import com.dorvoria.live.R;

/**
 * 找回密码：登录页“忘记密码”进入，用短信验证码重置输入号码的密码（sms_reset_pwd）
 */
public class PwdRecoveryActivity extends PwdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.layout.activity_pwd_recovery);
        byCode = true;
        etPhNumber.setText(UserSession.getInstance().getPhoneNumber());
    }

    //找回的是输入号码的账号，不改本机会话
    @Override
    protected void onPwdSaved() {
        close();
    }
}
