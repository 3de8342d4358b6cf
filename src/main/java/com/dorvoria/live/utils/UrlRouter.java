/*
 * Turns a URL string into navigation. handleRouterUrl sends mojiety: URLs to built-in actions
 * (open_url, open_customer_service), to the login screen when the fragment is "1" and no user is
 * logged in, or else to an ARouter path built from scheme and host. http URLs open
 * PublicWebActivity, and any other URL goes to the system with ACTION_VIEW. start and
 * startWithTransition let callers pass either an activity or a plain context such as a service.
 */
package com.dorvoria.live.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.network.UserSession;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drasalia.utils.LogUtils;
import com.dorvoria.base.utils.CustomerService;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.LoginActivity;
import com.dorvoria.live.activity.PublicWebActivity;

import java.util.Set;

public class UrlRouter {

    private static void navigateByUri(Context context, Uri uri) {
        if (uri != null) {
            String host = uri.getHost();
            String scheme = uri.getScheme();
            // Each query parameter becomes a String extra; for a repeated name getQueryParameter
            // returns only the first value.
            Set<String> set = uri.getQueryParameterNames();
            Bundle bundle = new Bundle();
            for (String val : set) {
                bundle.putString(val, uri.getQueryParameter(val));
            }
            StringBuilder sb = new StringBuilder();
            sb.append("/");
            sb.append(scheme);
            sb.append("/");
            sb.append(host);
            //路由传递参数
            Postcard postcard = ARouter.getInstance().build(sb.toString()).with(bundle);
            //页面切换的动画
            postcard.withTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
            postcard.navigation(context);
        }
    }

    /**
     * From an activity, starts the screen with the enter transition; from another context (the push
     * message service) it has no task of its own, so the screen starts in a new task without one.
     */
    private static void startWithTransition(Context context, Intent intent) {
        start(context, intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.enter_anim_from_top, R.anim.h_fragment_exit);
        }
    }

    /** Starts the intent, in a new task when the context is not an activity (the push message service). */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 如果请求的url为app的页面跳转，则使用原生跳转
     */
    public static void handleRouterUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            LogUtils.log("Routers", url);
            try {
                Uri uri = Uri.parse(url);
                Intent intent;
                //应用内页面跳转
                if ("mojiety".equals(uri.getScheme())) {//app 页面跳转
                    // The URL fragment is a flag: #1 marks a screen that needs login.
                    String singleTag = uri.getFragment();
                    if("open_url".equals(uri.getHost())){
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(uri.getQueryParameter("url")));
                        start(context, intent);
                        return;
                    }else if("open_customer_service".equals(uri.getHost())){
                       CustomerService.openServiceChat(context);
                        return;
                    }

                    if ("1".equals(singleTag) && !UserSession.getInstance().isLoggedIn()) {//需要用户登录的界面
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        // The whole original url is handed to LoginActivity under "tag".
                        loginIntent.putExtra("tag", url);
                        startWithTransition(context, loginIntent);
                    } else {
                        navigateByUri(context, uri);
                    }
                }
                //新页面内跳转
                else if (url.startsWith("http")) {//公共 web
                    Intent webIntent = new Intent(context, PublicWebActivity.class);
                    webIntent.putExtra("web_url", url);
                    startWithTransition(context, webIntent);
                } else {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    start(context, intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
