package com.dorvoria.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.network.UserSession;
import app.network.transformer.ResponseTransformer;
import api.ApiObserver;
import api.ApiServiceProvider;

import com.drasalia.utils.KeyboardUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.CreatePwdRequest;
import com.dorvoria.base.network.response.BaseResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;
import com.telralor.customviews.TitleBar;

/**
 * 设置密码：新用户首次登录（is_new）后进入，extra "tag" 为登录后要去的路由
 */
public class PwdSettingActivity extends BaseActivity {

    private EditText etPwd;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_setting);
        tag = getIntent().getStringExtra("tag");
        etPwd = findViewById(R.id.et_pwd);

        // 返回即跳过设置，同样继续前往 tag
        ((TitleBar) findViewById(R.id.tb_title)).setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOn();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPwd();
            }
        });
    }

    //设置密码 create_pwd
    private void submitPwd() {
        String pwd = etPwd.getText().toString().trim();
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showToast(getResources().getString(R.string.pwd_error));
            return;
        }
        BaseRequest request = new CreatePwdRequest(pwd);
        ApiServiceProvider.createApiService().createPwd(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer<BaseResponse>())
                .subscribe(new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast(getResources().getString(R.string.pwd_success));
                        UserSession.getInstance().setHasPassword(true);
                        goOn();
                    }
                });
    }

    //关闭页面，tag 是站内路由时继续跳转
    private void goOn() {
        KeyboardUtils.hideKeyboard(etPwd);
        if (!TextUtils.isEmpty(tag) && tag.contains("mojiety")) {
            UrlRouter.handleRouterUrl(context, tag);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        goOn();
    }
}
