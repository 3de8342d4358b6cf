/*
 * Shared base for the password screens. A subclass calls initForm with its layout, which looks up
 * the optional phone, code and button views, and sets byCode to choose the reset-by-code path. The
 * code button checks the phone, requests a code and starts a countdown that disables it. The
 * confirm button runs submitPwd, which checks phone, code and password length in that order,
 * toasts the first failure and otherwise posts the matching request. A successful save goes to
 * onPwdSaved, which subclasses may override, and then to close.
 */
package com.dorvoria.live.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.UserSession;
import app.network.transformer.ResponseTransformer;
import api.ApiObserver;
import api.ApiServiceProvider;

import com.drasalia.utils.KeyboardUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.CreatePwdRequest;
import com.dorvoria.base.network.request.SecurityCodeRequest;
import com.dorvoria.base.network.request.SmsChangePwdRequest;
import com.dorvoria.base.network.response.BaseResponse;
import com.dorvoria.base.network.response.SecurityCodeResponse;
import com.dorvoria.live.R;

import java.util.List;

/**
 * 三个密码页共用的表单：et_pwd 密码（6-16 位）与 tv_confirm 提交；布局有 et_ph_number 时号码取输入且要 11 位，
 * 否则是本人账号的号码；布局有 tv_code 时可获取验证码（60 s 倒计时）。
 * byCode 为 true 时凭 4 位验证码重置（sms_reset_pwd），否则直接设置（create_pwd）。
 */
public abstract class PwdBaseActivity extends BaseActivity {

    protected EditText etPhNumber;
    private EditText etCode;
    private TextView tvCode;
    private EditText etPwd;
    protected boolean byCode;
    //60 s 内不能再次获取验证码
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, so the value is already in place for whatever the base
        // onCreate does with it.
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
    }

    //设置布局，找到表单控件并绑定点击
    protected void initForm(int layoutResID) {
        setContentView(layoutResID);
        // findViewById returns null for views a layout lacks; the null checks below and in phone()
        // and checkPhone make those fields optional.
        etPhNumber = findViewById(R.id.et_ph_number);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        etPwd = findViewById(R.id.et_pwd);
        if (tvCode != null) {
            // Ticks once a second for 60 s. Each tick disables the button and shows the remaining
            // whole seconds, e.g. 59999 ms left shows 59s.
            countDownTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCode.setEnabled(false);
                    tvCode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    tvCode.setEnabled(true);
                    // Restores the label and lets the user request another code.
                    tvCode.setText(getResources().getString(R.string.get_captcha));
                }
            };
            tvCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = phone();
                    if (checkPhone(phone)) {
                        requestSecurityCode(phone);
                        // The timer starts once the request is sent, without waiting for its
                        // result, so the button stays locked for 60 s whether or not the request
                        // succeeds.
                        countDownTimer.start();
                    }
                }
            });
        }
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPwd();
            }
        });
    }

    private String phone() {
        // With no phone field the number comes from the logged-in session, and checkPhone then
        // skips the length rule.
        return etPhNumber != null ? etPhNumber.getText().toString() : UserSession.getInstance().getPhoneNumber();
    }

    //输入的号码要 11 位
    private boolean checkPhone(String phone) {
        // Only the length of a typed number is checked here.
        if (etPhNumber != null && phone.length() != 11) {
            ToastUtils.showToast(getResources().getString(R.string.phone_error));
            return false;
        }
        return true;
    }

    //发送验证码，返回的第一条文字 toast 出来
    private void requestSecurityCode(String phone) {
        BaseRequest request = new SecurityCodeRequest(phone);
        // bindToLifecycle is composed first so the subscription ends with the activity, then
        // ResponseTransformer moves the call to io and the result to the main thread.
        ApiServiceProvider.createApiService().getSecurityCode(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer<SecurityCodeResponse>())
                .subscribe(new ApiObserver<SecurityCodeResponse>(context, false, false) {
                    @Override
                    protected void onSuccess(SecurityCodeResponse response) {
                        List<String> resp = response.getResp();
                        // Guards against a null list, an empty list and an empty first string, so
                        // a response without text shows no toast.
                        if (resp != null && !resp.isEmpty() && !TextUtils.isEmpty(resp.get(0))) {
                            ToastUtils.showToast(resp.get(0));
                        }
                    }
                });
    }

    //依次检查号码、验证码、密码，再提交
    private void submitPwd() {
        String phone = phone();
        // code is null when byCode is false and is read only behind the byCode check below.
        // Layouts used with byCode true must therefore contain et_code.
        String code = byCode ? etCode.getText().toString() : null;
        // Only the password is trimmed: " abc123 " counts as 6 characters and passes.
        String pwd = etPwd.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        // Exactly 4 characters: "123" and "12345" both fail.
        if (byCode && code.length() != 4) {
            ToastUtils.showToast(getResources().getString(R.string.captcha_error));
            return;
        }
        // Both bounds are inclusive: 6 and 16 characters pass, 5 and 17 fail.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showToast(getResources().getString(R.string.pwd_error));
            return;
        }
        // Only the reset request carries the phone and code; the create request sends the password
        // alone.
        BaseRequest request = byCode ? new SmsChangePwdRequest(phone, code, pwd) : new CreatePwdRequest(pwd);
        (byCode ? ApiServiceProvider.createApiService().smsResetPwd(request.getSign(), request.getRequestMap())
                : ApiServiceProvider.createApiService().createPwd(request.getSign(), request.getRequestMap()))
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer<BaseResponse>())
                .subscribe(new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast(getResources().getString(R.string.pwd_success));
                        // Subclasses that override onPwdSaved change what follows a save, so the
                        // toast shows for every save.
                        onPwdSaved();
                    }
                });
    }

    //保存成功：本人账号记下已有密码，再关闭
    protected void onPwdSaved() {
        UserSession.getInstance().setHasPassword(true);
        close();
    }

    //收起键盘并关闭页面
    protected void close() {
        // Uses etPwd as the anchor view, so initForm must have run before close is called.
        KeyboardUtils.hideKeyboard(etPwd);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the layout had no tv_code. Cancelling stops ticks that would otherwise keep
        // updating tvCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
