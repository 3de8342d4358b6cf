// Stand-in for Aliyun push, not served on Maven Central; no push service: only the members this app calls.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/**
 * Opened from a tapped system notification: an Intent with "title", "summary" and "extraMap" (a
 * JSON object) goes to onSysNoticeOpened; one with neither title nor summary is ignored.
 */
public abstract class AndroidPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title"), summary = getIntent().getStringExtra("summary");
        if (title != null || summary != null) {
            onSysNoticeOpened(title, summary, AliyunMessageIntentService.toMap(getIntent().getStringExtra("extraMap")));
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
