/*
 * Supplies a WebView built in code as the fragment's whole view, with JavaScript, DOM storage and
 * overview mode on and caching off. getWebView returns it only between onCreateView and
 * onDestroyView, tracked by webViewReady. Pause, resume and destroy are passed on to the WebView.
 */
package com.dorvoria.base.appbase;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

//加载h5内容的webViewFragment
public class BaseWebViewFragment extends Fragment {
    private WebView webView;
    private boolean webViewReady;

    public WebView getWebView() {
        // Returns null before the view is created and after it is destroyed, so callers must wait
        // until the fragment view exists.
        return webViewReady ? webView : null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A rebuilt view destroys the previous WebView first, so one instance lives at a time.
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面缩放至适应屏幕宽度
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets http content load inside https pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webViewReady = true;
        return webView;
    }

    @Override
    public void onDestroyView() {
        webViewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
        super.onResume();
    }
}
