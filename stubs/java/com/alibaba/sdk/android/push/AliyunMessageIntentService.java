// Stand-in for Aliyun push, not served on Maven Central; no push service: only the members this app calls.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Hands each push event Intent to its callback. The "event" extra names it: message, notification,
 * opened, clickedWithNoAction, removed or receivedInApp; "title", "summary", "extraMap" (a JSON
 * object), "messageId", "content", "openType", "openActivity" and "openUrl" carry the rest.
 */
public abstract class AliyunMessageIntentService extends IntentService {
    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent in) {
        if (in == null) return;
        String event = in.getStringExtra("event"), title = in.getStringExtra("title"), summary = in.getStringExtra("summary");
        String extra = in.getStringExtra("extraMap"), id = in.getStringExtra("messageId");
        if ("message".equals(event)) onMessage(this, new CPushMessage(title, in.getStringExtra("content")));
        else if ("notification".equals(event)) onNotification(this, title, summary, toMap(extra));
        else if ("opened".equals(event)) onNotificationOpened(this, title, summary, extra);
        else if ("clickedWithNoAction".equals(event)) onNotificationClickedWithNoAction(this, title, summary, extra);
        else if ("removed".equals(event)) onNotificationRemoved(this, id);
        else if ("receivedInApp".equals(event)) onNotificationReceivedInApp(this, title, summary, toMap(extra),
                in.getIntExtra("openType", 0), in.getStringExtra("openActivity"), in.getStringExtra("openUrl"));
    }

    static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception ignored) {
            // no extras
        }
        return map;
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);
}
