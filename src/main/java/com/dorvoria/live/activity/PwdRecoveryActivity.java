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
import com.dorvoria.base.network.request.SecurityCodeRequest;
import com.dorvoria.base.network.request.SmsChangePwdRequest;
import com.dorvoria.base.network.response.BaseResponse;
import com.dorvoria.base.network.response.SecurityCodeResponse;
import com.dorvoria.live.R;

import java.util.List;

/**
 * 找回密码：登录页“忘记密码”进入，用短信验证码重置密码（sms_reset_pwd）
 */
public class PwdRecoveryActivity extends BaseActivity {

    private EditText etPhNumber;
    private EditText etCode;
    private TextView tvCode;
    private EditText etPwd;
    //60 s 内不能再次获取验证码
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_recovery);
        etPhNumber = findViewById(R.id.et_ph_number);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        etPwd = findViewById(R.id.et_pwd);
        etPhNumber.setText(UserSession.getInstance().getPhoneNumber());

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
                String phone = etPhNumber.getText().toString();
                if (phone.length() != 11) {
                    ToastUtils.showToast(getResources().getString(R.string.phone_error));
                    return;
                }
                requestSecurityCode(phone);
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
    private void requestSecurityCode(String phone) {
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

    //验证码重置密码
    private void submitPwd() {
        String phone = etPhNumber.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPwd.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtils.showToast(getResources().getString(R.string.phone_error));
        } else if (code.length() != 4) {
            ToastUtils.showToast(getResources().getString(R.string.captcha_error));
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showToast(getResources().getString(R.string.pwd_error));
        } else {
            BaseRequest request = new SmsChangePwdRequest(phone, code, pwd);
            ApiServiceProvider.createApiService().smsResetPwd(request.getSign(), request.getRequestMap())
                    .compose(bindToLifecycle())
                    .compose(new ResponseTransformer<BaseResponse>())
                    .subscribe(new ApiObserver<BaseResponse>(context, true) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            ToastUtils.showToast(getResources().getString(R.string.pwd_success));
                            KeyboardUtils.hideKeyboard(etPwd);
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
