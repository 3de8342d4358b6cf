/*
 * Handles a tap on a push notification shown by the Alibaba push SDK. It logs the notification's
 * title, summary and extras, then starts WelcomeActivity carrying the "router" extra and closes
 * itself.
 */
package com.dorvoria.live.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.drasalia.utils.LogUtils;

import java.util.Map;

public class ALiPushPopupActivity extends AndroidPopupActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 处理推送系统通知的打开
     *
     * @param title    标题
     * @param summary  内容
     * @param extraMap 额外参数
     */
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        LogUtils.log("MyMessageReceiver",
                "Receive notification, "
                        + "title: " + title
                        + ", summary: " + summary
                        + ", extraMap: " + extraMap);
        Intent intent = new Intent(ALiPushPopupActivity.this, WelcomeActivity.class);
        // Only the "router" value is forwarded, so any other extras are dropped; without that key
        // the extra is null.
        intent.putExtra("router", extraMap.get("router"));
        startActivity(intent);
        // Finishing here keeps this pass-through screen out of the back stack once WelcomeActivity
        // is up.
        finish();
    }

}
