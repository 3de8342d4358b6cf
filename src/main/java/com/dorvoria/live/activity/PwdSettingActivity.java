/*
 * Sets a password after a first login, reading the "tag" extra once in onCreate. The title-bar
 * back button and the system back key both go through the overridden close, so skipping still
 * leads on to tag.
 */
package com.dorvoria.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;
import com.telralor.customviews.TitleBar;

/**
 * 设置密码：新用户首次登录（is_new）后进入，extra "tag" 为登录后要去的路由
 */
public class PwdSettingActivity extends PwdBaseActivity {

    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.layout.activity_pwd_setting);
        tag = getIntent().getStringExtra("tag");

        // 返回即跳过设置，同样继续前往 tag
        ((TitleBar) findViewById(R.id.tb_title)).setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    //关闭页面，tag 是站内路由时继续跳转
    @Override
    protected void close() {
        // Only a non-empty tag containing "mojiety" is routed, and that happens before
        // super.close(); any other tag, or none, just closes the page.
        if (!TextUtils.isEmpty(tag) && tag.contains("mojiety")) {
            UrlRouter.handleRouterUrl(context, tag);
        }
        super.close();
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
