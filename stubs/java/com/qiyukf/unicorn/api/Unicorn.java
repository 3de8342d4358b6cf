// Stand-in for Qiyu customer service, not served on Maven Central; no service: only the members this app calls.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

/** Keeps the user and opens the service screen. */
public class Unicorn {
    private static YSFUserInfo userInfo;
    private static UnicornImageLoader imageLoader;

    /** Keeps the image loader; there is no service to connect to. */
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader loader) {
        imageLoader = loader;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    /** Opens ServiceMessageActivity with the title and the user. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class).putExtra("title", title);
        if (userInfo != null) intent.putExtra("userId", userInfo.userId).putExtra("userData", userInfo.data);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
