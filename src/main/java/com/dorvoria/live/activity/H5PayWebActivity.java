/*
 * Shows a payment web page in a WebView and lets the page hand some links off to other apps.
 * onSetup reads the page URL and an optional scheme prefix from the intent. onWebViewReady then
 * installs PayWebViewClient and a JavaScript bridge named "native", and loads that URL. Links that
 * start with the scheme are opened through an ACTION_VIEW intent, and back presses walk the
 * WebView history before the activity closes.
 */
package com.dorvoria.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvoria.base.appbase.BaseWebViewActivity;

@Route(path = "/mojiety/web_pay")
public class H5PayWebActivity extends BaseWebViewActivity {
    /**
     * Both stay null if the intent lacks the extras; a null or empty scheme turns off link
     * hand-off.
     */
    private String webUrl,scheme;
    private WebView webView;
    @Override
    @SuppressLint("AddJavascriptInterface")
    public void onWebViewReady(WebView webView)
    {
        // Kept so that handleBack can move through this WebView's history.
        this.webView = webView;
        webView.setWebViewClient(new PayWebViewClient());
        webView.addJavascriptInterface(new NativeJsBridge(this), "native");
        // Loads the URL stored by onSetup, so onSetup has to have run first.
        webView.loadUrl(webUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                break;
        }
        // Every key is reported as not handled. Back also runs handleBack first.
        return false;
    }

    @Override
    public void handleBack() {
        // On the first page, the page is told through its nativeBack function, the history is
        // cleared and the activity finishes.
        if (webView.canGoBack()){
            webView.goBack();
        }else{
            webView.loadUrl("javascript:nativeBack()");
            webView.clearHistory();
            finish();
        }
    }

    @Override
    public void onSetup() {
        if (getIntent() != null) {
            webUrl = getIntent().getStringExtra("web_url");
            scheme = getIntent().getStringExtra("web_scheme");
        }

    }
    /**
     * Page scripts reach this object as native.closeWebview(), which closes the whole activity.
     */
    private class NativeJsBridge {
        NativeJsBridge(Context context) {
        }

        @JavascriptInterface
        public void closeWebview() {
            H5PayWebActivity.this.finish();
        }
    }

    private class PayWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of continuing it.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 此处判断是否需要拦截url
            if (!TextUtils.isEmpty(scheme)&& url.startsWith(scheme)) {
                // Example: with scheme "app:", a link "app:pay?id=1" is opened as a view intent in
                // a new task and the WebView does not load it. If starting the activity throws,
                // the trace is printed and the link falls through to the default handling below.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
