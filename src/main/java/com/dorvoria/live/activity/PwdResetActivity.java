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
import com.drasalia.utils.PhoneUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.CreatePwdRequest;
import com.dorvoria.base.network.request.SecurityCodeRequest;
import com.dorvoria.base.network.request.SmsChangePwdRequest;
import com.dorvoria.base.network.response.BaseResponse;
import com.dorvoria.base.network.response.SecurityCodeResponse;
import com.dorvoria.live.R;
import com.telralor.customviews.TitleBar;

import java.util.List;

/**
 * 设置页的修改/设置密码（已登录）：已有密码时向本机号码发验证码重置（sms_reset_pwd），
 * 没有密码时直接设置（create_pwd）
 */
public class PwdResetActivity extends BaseActivity {

    private EditText etCode;
    private TextView tvCode;
    private EditText etPwd;
    private CountDownTimer countDownTimer;
    private boolean hasPassword;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_reset);
        hasPassword = UserSession.getInstance().isHasPassword();
        phone = UserSession.getInstance().getPhoneNumber();
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        etPwd = findViewById(R.id.et_pwd);
        TextView tvPhone = findViewById(R.id.tv_phone);

        ((TitleBar) findViewById(R.id.tb_title)).setTitleText(getResources().getString(hasPassword ? R.string.change_password : R.string.setting_password));
        tvPhone.setText(getResources().getString(R.string.send_captcha_to, PhoneUtils.maskPhone(phone)));
        // 没有密码时不需要验证码
        tvPhone.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_code).setVisibility(hasPassword ? View.VISIBLE : View.GONE);

        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long l) {
                tvCode.setEnabled(false);
                tvCode.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText(getResources().getString(R.string.get_captcha));
            }
        };
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSecurityCode();
                countDownTimer.start();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPwd();
            }
        });
    }

    //发送验证码，返回的第一条文字 toast 出来
    private void requestSecurityCode() {
        BaseRequest request = new SecurityCodeRequest(phone);
        ApiServiceProvider.createApiService().getSecurityCode(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer<SecurityCodeResponse>())
                .subscribe(new ApiObserver<SecurityCodeResponse>(context, false, false) {
                    @Override
                    protected void onSuccess(SecurityCodeResponse response) {
                        List<String> resp = response.getResp();
                        if (resp != null && !resp.isEmpty() && !TextUtils.isEmpty(resp.get(0))) {
                            ToastUtils.showToast(resp.get(0));
                        }
                    }
                });
    }

    private void submitPwd() {
        String code = etCode.getText().toString();
        String pwd = etPwd.getText().toString().trim();
        if (hasPassword && code.length() != 4) {
            ToastUtils.showToast(getResources().getString(R.string.captcha_error));
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showToast(getResources().getString(R.string.pwd_error));
            return;
        }
        BaseRequest request = hasPassword ? new SmsChangePwdRequest(phone, code, pwd) : new CreatePwdRequest(pwd);
        (hasPassword ? ApiServiceProvider.createApiService().smsResetPwd(request.getSign(), request.getRequestMap())
                : ApiServiceProvider.createApiService().createPwd(request.getSign(), request.getRequestMap()))
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer<BaseResponse>())
                .subscribe(new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast(getResources().getString(R.string.pwd_success));
                        UserSession.getInstance().setHasPassword(true);
                        KeyboardUtils.hideKeyboard(etPwd);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
