/*
 * Shows a web page in a WebView and exposes a "native" script object through which the page can
 * route to other screens, open a bottom menu, launch an external browser, hand over a login token,
 * start a payment page or close the activity. onSetup reads the URL and title flag from the
 * intent. onWebViewReady receives the WebView, installs the client and bridge, sets cookies,
 * appends s=sk and loads the page. Each resume pushes a logged-in user's token to the page, and a
 * resume after a pause calls the page's callBack.
 */
package com.dorvoria.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.UserSession;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.LogUtils;
import com.drasalia.utils.RandomUtils;
import com.drasalia.utils.SpUtils;
import com.dorvoria.base.appbase.BaseWebViewActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.UserTokenVerifyRequest;
import com.dorvoria.base.network.response.LoginResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载网页的Activity
 * web端可通过 native 接口与客户端交互
 */
@Route(path = "/mojiety/web_view")
public class PublicWebActivity extends BaseWebViewActivity {

    /**
     * URL from the intent, rewritten with s=sk before loading; when the extra is absent it stays
     * null and nothing is loaded.
     */
    private String webUrl;
    /**
     * Set in onPause and consumed once in the next onResume, so callBack is not called on the
     * first show.
     */
    private boolean resumeCallbackPending;

    /**
     * Assigned in onWebViewReady; onResume dereferences it directly, so onWebViewReady has to run
     * before the first resume.
     */
    private WebView webView;

    /**
     * 显示更多列表dialog
     *
     * @param json 数据
     */
    private void showMoreList(final String json) {
        // Bridge calls arrive off the UI thread, so the menu is built inside runOnUiThread. Each
        // array element becomes a divider plus a 50 dp centred row. Tapping a row calls the page
        // function named by func_name with no arguments and closes the popup. For example,
        // [{"title":"Share","func_name":"share"}] makes one row that runs javascript:share(). JSON
        // that fails to parse is only printed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray jsonarray = new JSONArray(json);

                    // Removes rows from any earlier menu so repeated calls do not pile up.
                    popupContainer.removeAllViews();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DimenUtils.dp2px(50f));

                    for (int i = 0; i < jsonarray.length(); i++) {
                        View divider = new View(context);
                        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_line_gray));
                        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                DimenUtils.dp2px(0.5f)));
                        popupContainer.addView(divider);

                        TextView textView = new TextView(context);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(20);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.black_907));
                        textView.setLayoutParams(layoutParams);
                        // Each row's click listener captures its own element, so it calls that
                        // element's func_name.
                        final JSONObject object = jsonarray.optJSONObject(i);
                        textView.setText(object.optString("title"));
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                webView.loadUrl("javascript:" + object.optString("func_name") + "()");
                                popupWindow.dismiss();
                            }
                        });
                        popupContainer.addView(textView);
                    }
                    // The popup is anchored to the bottom of the window's decor view.
                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 为网址追加 s=sk 参数
     *
     * @param url 跳转网页
     * @return String
     */
    private String appendSkParam(String url) {
        // Adds s=sk with the right separator: "a.html" becomes "a.html?s=sk", "a?" becomes
        // "a?s=sk", "a?x=1" becomes "a?x=1&s=sk" and "a?x=1&" becomes "a?x=1&s=sk". It does not
        // check whether s is already present.
        if (url.contains("?")) {
            if (url.endsWith("?")) {
                url = url + "s=sk";
            } else if (!url.endsWith("&")) {
                url = url + "&s=sk";
            } else {
                url = url + "s=sk";
            }
        } else {
            url = url + "?s=sk";
        }
        return url;
    }

    /**
     * 校验token
     */
    private void verifyToken() {
        // A missing or empty stored token stops here. Otherwise the token goes into the session
        // and is verified together with the session id, and on success the first login entry is
        // saved; failures are left to ApiObserver.
        String token = SpUtils.getPreference("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        UserSession.getInstance().setToken(token);

        BaseRequest request = new UserTokenVerifyRequest(token, UserSession.getInstance().getSessionId());
        ApiServiceProvider.createApiService()
                .verifyUserToken(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<LoginResponse>(this, false) {
                    @Override
                    protected void onSuccess(LoginResponse loginResponse) {
                        List<LoginResponse.RespBean> respBeans = loginResponse.getResp();
                        if (respBeans == null || respBeans.isEmpty()) {
                            return;
                        }
                        UserSession.getInstance().saveLoginInfo(respBeans.get(0));
                    }
                });
    }

    /**
     * 初始化Webview
     *
     * @param view WebView
     */
    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onWebViewReady(WebView view) {
        webView = view;
        // The client and bridge are installed before the first load, so the first page already has
        // them; the page sees the bridge as the global "native".
        webView.setWebViewClient(new SslCheckingWebViewClient());
        webView.addJavascriptInterface(new JsBridge(PublicWebActivity.this), "native");
        if (!TextUtils.isEmpty(webUrl)) {
            // Cookies are set for the URL as given, before s=sk is appended.
            setCookies(webUrl);
            webUrl = appendSkParam(webUrl);
            webView.loadUrl(webUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeCallbackPending = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token sent to the page is five random characters followed by the stored token,
        // URL-encoded as UTF-8; transferToken drops the same five-character prefix in the other
        // direction. This runs on every resume, including the first.
        if (UserSession.getInstance().isLoggedIn()) {
            try {
                String token = URLEncoder.encode(RandomUtils.randomString(5) + SpUtils.getPreference("token", ""), "utf-8");
                webView.loadUrl("javascript:syncToken('" + token + "')");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        // callBack runs only when returning from a pause, and only once per pause.
        if (resumeCallbackPending) {
            resumeCallbackPending = false;
            webView.loadUrl("javascript:callBack()");
        }
    }

    /**
     * 读取页面参数
     */
    @Override
    public void onSetup() {
        // A missing extra leaves webUrl null; is_main sets titleHidden and defaults to false.
        if (getIntent() != null) {
            webUrl = getIntent().getStringExtra("web_url");
            titleHidden = getIntent().getBooleanExtra("is_main", false);
        }
    }

    /**
     * 重新加载网页
     */
    @Override
    public void onRefresh() {
        // Does nothing until onWebViewReady has stored the view.
        if (webView != null) {
            webView.reload();
        }
    }

    private class JsBridge {

        private Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        /**
         * 转场到 新web页面
         *
         * @param data data
         */
        @JavascriptInterface
        public void openNewWebview(String data) {
            // openNewWebview and openNativePage both hand the page's data to the same router.
            UrlRouter.handleRouterUrl(context, data);
        }

        /**
         * 转场到 原生页面
         *
         * @param data data
         */
        @JavascriptInterface
        public void openNativePage(String data) {
            UrlRouter.handleRouterUrl(context, data);
        }

        /**
         * 转场到 原生dialog
         *
         * @param data data
         */
        @JavascriptInterface
        public void getMoreList(String data) {
            showMoreList(data);
        }

        /**
         * 跳到外部浏览器
         *
         * @param url 请求网址
         */
        @JavascriptInterface
        public void openUrl(String url) {
            // Opens the URL with ACTION_VIEW. If no app can handle it, startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            context.startActivity(intent);
        }

        /**
         * 传输登录 token
         *
         * @param data JSON
         */
        @JavascriptInterface
        public void transferToken(String data) {
            // Takes effect only when no one is logged in. The first five characters of the token
            // field are dropped before storing; for example, {"token":"abcdeXYZ"} stores "XYZ",
            // which is then verified.
            if (!UserSession.getInstance().isLoggedIn()) {
                try {
                    JSONObject tokenJson = new JSONObject(data);
                    String token = tokenJson.optString("token");
                    SpUtils.putPreference("token", token.substring(5));
                    verifyToken();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * web端支付
         *
         * @param data JSON
         */
        @JavascriptInterface
        public void webPay(String data) {
            // Missing keys become empty strings through optString. Both values are passed on to
            // H5PayWebActivity, which is started from this activity.
            try {
                LogUtils.printObjects("webPay", data);
                JSONObject payJson = new JSONObject(data);
                String webUrl = payJson.optString("web_url");
                String webScheme = payJson.optString("web_scheme");
                Intent intent = new Intent(context, H5PayWebActivity.class);
                intent.putExtra("web_url", webUrl);
                intent.putExtra("web_scheme", webScheme);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 关闭窗口
         *
         * @param data JSON
         */
        @JavascriptInterface
        public void closeWebview(String data) {
            // The data argument is ignored; the call just finishes this activity.
            finish();
        }
    }

    /**
     * Only SSL errors are handled differently from the WebViewClient defaults: any such error
     * cancels the load, so the page is not shown.
     */
    private class SslCheckingWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }
    }
}
