/*
 * Lets a user sign in with a phone number and either a texted verification code or a password.
 * onCreate binds the views, reads an optional "tag" from the intent, fills the form from saved
 * preferences, prepares the 60-second resend timer and attaches listeners. Text watchers enable
 * the login button only when the inputs fit the visible form, and pressing it sends the matching
 * request through the API service. A successful response is saved to UserSession and announced
 * with a LoginStateEvent. It then leads to password setup for a new user, or routes on the tag,
 * before the screen closes.
 */
package com.dorvoria.live.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.transformer.ResponseTransformer;
import app.network.UserSession;
import app.session.model.LoginStateEvent;
import api.ApiObserver;
import api.ApiServiceProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drasalia.utils.KeyboardUtils;
import com.drasalia.utils.SpUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.LoginCodeRequest;
import com.dorvoria.base.network.request.LoginPwdRequest;
import com.dorvoria.base.network.request.SecurityCodeRequest;
import com.dorvoria.base.network.response.LoginResponse;
import com.dorvoria.base.network.response.SecurityCodeResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

//登录界面
@Route(path = "/mojiety/login")
public class LoginActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; none of these fields may be used before that call.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_ph_number)
    EditText etPhNumber;
    @BindView(R.id.iv_phone_delete)
    ImageView ivPhoneDelete;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd_visible)
    ImageView ivPwdVisible;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tv_login_info)
    TextView tvLoginInfo;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_change_pwd)
    TextView tvChangePwd;
    @BindView(R.id.tv_change_code)
    TextView tvChangeCode;
    @BindView(R.id.tv_pwd_lost)
    TextView tvPwdLost;
    @BindView(R.id.ll_change_code)
    LinearLayout llChangeCode;
    @BindView(R.id.tv_login_rule)
    TextView tvLoginRule;
    /**
     * Counts down the 60 s wait before another code can be requested. It is created in
     * initCountDownTimer and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Intent extra "tag", kept for use after login; null when the extra is absent.
     */
    private String tag;

    /**
     * A user_info whose is_new equals 1 goes to password setup, carrying the tag and is_new=true.
     * Any other value routes the tag through UrlRouter, and only if the tag contains "mojiety".
     * The screen closes in both cases.
     */
    private void handleUserInfo(LoginResponse.RespBean.UserInfoBean userInfo) {
        if (userInfo.getIs_new() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("tag", tag);
            bundle.putBoolean("is_new",true);
            navigateTo(PwdSettingActivity.class, bundle);
        }else{
            if (!TextUtils.isEmpty(tag)&&tag.contains("mojiety")){
                UrlRouter.handleRouterUrl(context, tag);
            }
        }
        closeScreen();

    }

    /**
     * Uses only the first element of resp. A null or empty list does nothing: no session is saved,
     * no event is posted and the screen stays open.
     */
    private void handleLoginResponse(LoginResponse loginResponse) {
        KeyboardUtils.hideKeyboard(etPhNumber);
        List<LoginResponse.RespBean> resp = loginResponse.getResp();
        if (resp != null && !resp.isEmpty()) {
            //保存登录信息
            UserSession.getInstance().saveLoginInfo(resp.get(0));
            //消息总线通知其他界面，登录是否成功
            EventBus.getDefault().post(new LoginStateEvent(true));
            // Navigation and closing happen only after the session is saved and the event posted.
            LoginResponse.RespBean.UserInfoBean userInfo = resp.get(0).getUser_info();
            handleUserInfo(userInfo);
        }
    }

    /**
     * Shows the first returned string as a toast. A null or empty list, or an empty first string,
     * shows nothing.
     */
    private void handleSecurityCodeResponse(SecurityCodeResponse securityCodeResponse) {
        List<String> resp = securityCodeResponse.getResp();
        if (resp != null && !resp.isEmpty()) {
            String code = resp.get(0);
            if (!TextUtils.isEmpty(code)) {
                ToastUtils.showToast(code);
            }
        }
    }

    /**
     * true shows the code row and the login hint and offers the switch to password; false shows
     * the password row and offers the switch to code. The hint uses INVISIBLE and so keeps its
     * space, while the rows use GONE and collapse.
     */
    private void switchLoginMode(boolean codeMode) {
        tvTitle.setText(context.getResources().getString(codeMode ? R.string.captcha_login : R.string.pwd_login));
        tvLoginInfo.setVisibility(codeMode ? View.VISIBLE : View.INVISIBLE);
        llCode.setVisibility(codeMode ? View.VISIBLE : View.GONE);
        llPwd.setVisibility(codeMode ? View.GONE : View.VISIBLE);
        llChangeCode.setVisibility(codeMode?View.GONE:View.VISIBLE);
        tvChangePwd.setVisibility(codeMode?View.VISIBLE:View.GONE);
    }

    //具体登录
    private void submitLogin(boolean codeLogin) {
        // The phone number is sent as typed and untrimmed; below, the password is trimmed but the
        // code is not.
        String phNumber = etPhNumber.getText().toString();
        Observable<LoginResponse> observable;
        if (codeLogin) {
            // The code request also carries the current UserSession id, which the password request
            // does not.
            LoginCodeRequest loginCodeRequest = new LoginCodeRequest(phNumber, etCode.getText().toString(), UserSession.getInstance().getSessionId());
            // bindToLifecycle ties the subscription to this activity's lifecycle before the
            // response passes through ResponseTransformer.
            observable = ApiServiceProvider.createApiService().loginWithCode(loginCodeRequest.getSign(),loginCodeRequest.getRequestMap())
                    .compose(bindToLifecycle())
                    .compose(new ResponseTransformer());
            observable.subscribe(new ApiObserver<LoginResponse>(this, true, false) {
                @Override
                protected void onSuccess(LoginResponse loginResponse) {
                    handleLoginResponse(loginResponse);
                }

                @Override
                protected void showFailureMessage(LoginResponse value) {
                    super.showFailureMessage(value);
                }
            });
        } else {
            LoginPwdRequest loginPwdRequest = new LoginPwdRequest(phNumber, etPwd.getText().toString().trim());
            observable = ApiServiceProvider.createApiService().loginWithPwd(loginPwdRequest.getSign(),loginPwdRequest.getRequestMap())
                    .compose(bindToLifecycle())
                    .compose(new ResponseTransformer());
            observable.subscribe(new ApiObserver<LoginResponse>(this, true, false) {
                @Override
                protected void onSuccess(LoginResponse loginResponse) {
                    handleLoginResponse(loginResponse);
                    // Only a successful password login here writes login_mode=true, which makes
                    // later visits open in password form.
                    SpUtils.putPreference("login_mode", true);
                }
                @Override
                protected void showFailureMessage(LoginResponse value) {
                    super.showFailureMessage(value);
                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already false while the base class's onCreate runs.
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come before the calls below, since all of them touch bound views.
        ButterKnife.bind(this);

        readTag();
        // Runs before bindListeners, so filling in the saved phone number does not fire the phone
        // watcher. That is why initLoginForm sets tvCode and the delete icon itself.
        initLoginForm();
        initCountDownTimer();
        bindListeners();
    }

    private void closeScreen() {
        KeyboardUtils.hideKeyboard(etPhNumber);
        finish();
    }

    private void initCountDownTimer() {
        // 60000 ms in total with one tick per second. Each tick disables tvCode and shows whole
        // seconds left, rounded down: 42700 ms left shows "42s". onFinish enables it again.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setEnabled(false);
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText(context.getResources().getString(R.string.get_captcha));
            }
        };
    }

    /**
     * tag stays null when there is no intent or no such extra.
     */
    private void readTag() {
        if (getIntent() != null) {
            tag = getIntent().getStringExtra("tag");
        }

    }

    private void initLoginForm() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getResources().getString(R.string.login_tips));
        // Colours login_tips blue from index 11 to the end; for a 20-character string that is
        // characters 11 to 19. A string shorter than 11 characters makes setSpan throw.
        // EXCLUSIVE_INCLUSIVE gives the colour to text inserted at the span's end.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.colorBlue)), 11, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvLoginRule.setText(stringBuilder);

        // login_mode defaults to false, so the code form opens when the preference was never
        // written.
        boolean loginMode = SpUtils.getPreference("login_mode", false);
        switchLoginMode(!loginMode);

        // Prefilled from the saved phoneNumber preference, which defaults to empty, with the
        // cursor at its end. Here any non-empty number enables tvCode, whereas the watcher later
        // requires exactly 11 characters.
        String phoneNumber = SpUtils.getPreference("phoneNumber", "");
        etPhNumber.setText(phoneNumber);
        etPhNumber.setSelection(phoneNumber.length());
        tvCode.setEnabled(!TextUtils.isEmpty(phoneNumber));
        ivPhoneDelete.setVisibility(TextUtils.isEmpty(phoneNumber) ? View.GONE : View.VISIBLE);
    }

    /**
     * Each watcher recomputes tvLogin's enabled state from the current fields whenever its own
     * field changes.
     */
    private void bindListeners() {
        etPhNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString();
                ivPhoneDelete.setVisibility(TextUtils.isEmpty(phoneNumber) ? View.GONE : View.VISIBLE);
                // Exactly 11 characters, with no check that they are digits: "12345678901" enables
                // the button, and a 10- or 12-character entry disables it.
                tvCode.setEnabled(phoneNumber.length() == 11);

                String pwd = etPwd.getText().toString().trim();
                // Enabled for an 11-character phone plus, in the code form, a 4-character code,
                // or, in the password form, a trimmed password of 6 to 16 characters.
                tvLogin.setEnabled(phoneNumber.length() == 11 && (llCode.getVisibility() == View.VISIBLE
                        ? etCode.getText().toString().length() == 4 : pwd.length() > 5 && pwd.length() < 17));
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Checks only the phone and the code, without looking at which form is shown.
                tvLogin.setEnabled(etPhNumber.getText().toString().length() == 11  && code.length() == 4);
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString().trim();
                ivPwdVisible.setVisibility(TextUtils.isEmpty(pwd) ? View.GONE : View.VISIBLE);

                // Same rule as for the password form: after trimming, "abc12" (5 characters) keeps
                // login disabled, "abc123" (6) enables it, and 17 characters disable it again.
                tvLogin.setEnabled(etPhNumber.getText().toString().length() == 11 && pwd.length() > 5 && pwd.length() < 17);
            }
        });
        ivPhoneDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also runs the phone watcher, which hides this icon and
                // disables tvCode; login is disabled here as well.
                etPhNumber.setText("");
                tvLogin.setEnabled(false);
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer starts at once, without waiting for the request's result, and its
                // first tick disables tvCode.
                requestSecurityCode();
                countDownTimer.start();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible form decides the kind of login: if the code row is shown, it is a
                // code login.
                submitLogin(llCode.getVisibility() == View.VISIBLE);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeScreen();
            }
        });
        tvChangeCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchLoginMode(true);
            }
        });
        tvChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchLoginMode(false);
            }
        });
        ivPwdVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected means the password is shown as plain text. Changing the input type can
                // move the cursor, so the cursor is put back at the end of the text.
                ivPwdVisible.setSelected(!ivPwdVisible.isSelected());
                etPwd.setInputType(ivPwdVisible.isSelected() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable editable = etPwd.getText();
                Selection.setSelection(editable, editable.length());
            }
        });
        tvPwdLost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(etPwd);
                navigateTo(PwdRecoveryActivity.class, null);
            }
        });
        tvLoginRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the registration agreement in PublicWebActivity through the web_url extra.
                Bundle bundle = new Bundle();
                bundle.putString("web_url", "https://m.agreement.example/daily/registrationagreement/index.htm");
                navigateTo(PublicWebActivity.class, bundle);
            }
        });
    }

    //发送验证码
    private void requestSecurityCode() {
        // Sends whatever the phone field holds; only tvCode's enabled state limits when this runs.
        SecurityCodeRequest securityCodeRequest = new SecurityCodeRequest(etPhNumber.getText().toString());
        ApiServiceProvider.createApiService().getSecurityCode(securityCodeRequest.getSign(),securityCodeRequest.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<SecurityCodeResponse>(this,false,false) {
            @Override
            protected void onSuccess(SecurityCodeResponse securityCodeResponse) {
                handleSecurityCodeResponse(securityCodeResponse);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that onTick and onFinish, which touch tvCode and resources, stop running
        // after the activity is destroyed.
        countDownTimer.cancel();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the keyboard hidden and returns true, so the default back
        // handling in super is skipped.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                closeScreen();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
