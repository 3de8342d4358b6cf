// Stand-in for Qiyu customer service, not served on Maven Central; no service: only the members this app calls.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/** The service screen, built in code: no chat is connected; it shows the title and the user. */
public class ServiceMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        String userId = getIntent().getStringExtra("userId"), data = getIntent().getStringExtra("userData");
        StringBuilder sb = new StringBuilder().append(getTitle()).append("\n\n客服连接不可用（未接入七鱼服务）\n\nuserId: ").append(userId).append('\n');
        try {
            JSONArray items = new JSONArray(data);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                sb.append(item.optString("label", item.optString("key"))).append(": ").append(item.optString("value")).append('\n');
            }
        } catch (Exception e) {
            sb.append(data);
        }
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(sb);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
