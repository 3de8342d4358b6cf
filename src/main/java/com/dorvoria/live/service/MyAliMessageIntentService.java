/*
 * Receives messages and notification events from the Alibaba Cloud push SDK. Each callback logs
 * what arrived through LogUtils, and onNotificationOpened also acts on it: it reads the "router"
 * field from the extra JSON and passes it to UrlRouter.handleRouterUrl with the service context.
 * Because that context is not an activity, screens that UrlRouter starts with an Intent open in a
 * new task.
 */
package com.dorvoria.live.service;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.drasalia.utils.LogUtils;
import com.dorvoria.live.utils.UrlRouter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAliMessageIntentService extends AliyunMessageIntentService {

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtils.log("MyMessageReceiver-onMessage"," title: "+ cPushMessage.getTitle() + ", summary: " + cPushMessage.getContent());
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        LogUtils.log("MyMessageReceiver-Receive notification"," title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.log("MyMessageReceiver-onNotificationClickedWithNoAction, ","title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtils.log("MyMessageReceiver-onNotificationOpened"," title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        try {
            // Here extraMap arrives as a JSON string; malformed JSON only prints a stack trace,
            // and a missing router key yields an empty string, which handleRouterUrl ignores.
            JSONObject jsonObject = new JSONObject(extraMap);
            UrlRouter.handleRouterUrl(context, jsonObject.optString("router"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtils.log("MyMessageReceiver-onNotificationReceivedInApp, ","onNotificationReceivedInApp, title: " + title
                + ", summary: " + summary
                + ", extraMap:" + extraMap
                + ", openType:" + openType
                + ", openActivity:" + openActivity
                + ", openUrl:" + openUrl
        );
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtils.log("MyMessageReceiver", "onNotificationRemoved");
    }
}
