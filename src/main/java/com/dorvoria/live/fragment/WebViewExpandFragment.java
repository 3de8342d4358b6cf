/*
 * Hosts one web page inside a fragment, configured by the "web_url", "match_id" and "league_id"
 * arguments. initContent reads the arguments and builds a fresh NoScrollWebView in the container.
 * lazyLoad then sets cookies, pushes the login token into the page and loads webUrl. The
 * WebViewClient records each started page into pageUrl, which the "native" JavaScript bridge
 * checks so that only pages on webUrl's scheme, host and port can open screens or links. A pause
 * and resume while visible makes the page run callBack and get a fresh token, and onDestroyView
 * tears the WebView down.
 */
package com.dorvoria.live.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telralor.customviews.NoScrollWebView;
import com.drasalia.utils.AppVersionUtils;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.RandomUtils;
import com.drasalia.utils.ScreenUtils;
import com.drasalia.utils.SpUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.utils.ChannelUtil;
import com.dorvoria.live.R;

import app.network.UserSession;

import com.dorvoria.live.utils.UrlRouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebViewExpandFragment extends BaseFragment {
    /**
     * Created in initContent and released in onDestroyView after the WebView has been removed.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_web_container)
    LinearLayout llWebContainer;
    private String webUrl;//webview 地址
    private NoScrollWebView webView;
    /**
     * Set by onPause only while the fragment is visible to the user, and cleared by the onResume
     * that acts on it, so each such pause notifies the page once.
     */
    private boolean resumeReload;
    private String matchId;
    private String leagueId;
    /**
     * Written by onPageStarted on the UI thread and read by bridge methods, which WebView calls on
     * its own background thread; volatile makes the latest value visible there.
     */
    private volatile String pageUrl;//当前主框架页面地址, 桥只应答与 webUrl 同源的页面

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view_expand;
    }


    @Override
    protected void initContent() {
        // Binding must come first, because bindBaseViews adds the WebView to llWebContainer.
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        bindBaseViews();
    }

    @Override
    public void lazyLoad() {
        loadPageUrl();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Retrying from the loading state reloads whatever page the WebView holds; with no webUrl
        // nothing was ever loaded.
        if (!TextUtils.isEmpty(webUrl)) {
            webView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is detached before destroy so the container never holds a destroyed WebView,
        // and nulling the field stops bindBaseViews from destroying it a second time.
        llWebContainer.removeView(webView);
        webView.destroy();//释放 WebView, 新建视图时 bindBaseViews 再建一个
        webView = null;
        unbinder.unbind();
    }

    private void readArguments() {
        if (getArguments() != null) {
            // Missing keys default to empty strings; with no arguments at all the three fields
            // stay null, which TextUtils.isEmpty also treats as empty.
            webUrl = getArguments().getString("web_url", "");
            matchId = getArguments().getString("match_id", "");
            leagueId = getArguments().getString("league_id", "");
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void bindBaseViews() {
        // A second call on the same instance destroys the previous WebView before replacing it.
        if (webView != null) {
            webView.destroy();
        }
        webView = new NoScrollWebView(context);
        webView.setFocusable(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.getSettings().setDomStorageEnabled(true);//可存储
        webView.setHorizontalScrollBarEnabled(false);//取消水平滚动条
        webView.setVerticalScrollBarEnabled(false);//取消垂直滚动条
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, mixed HTTP content on HTTPS pages follows the platform's
            // compatibility mode instead of the default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Page script reaches NativeJsBridge as window.native; each bridge method first checks
        // fromOwnPage.
        webView.addJavascriptInterface(new NativeJsBridge(context), "native");//js调用android方法

        llWebContainer.addView(webView);

        // Sizes the loading layout to the screen height minus 230dp, e.g. a 2000px screen at 3x
        // density gives 2000 - 690 = 1310px.
        loadingLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(230)));
    }

    /**
     * 设置webview加载的地址
     */
    private void loadPageUrl() {
        if (!TextUtils.isEmpty(webUrl)) {
            syncTokenToPage();
            // Cookies are set before loadUrl so the first request for webUrl already carries them.
            syncCookies(webUrl);
            webView.loadUrl(webUrl);
        }
    }

    private void syncTokenToPage() {
        if (UserSession.getInstance().isLoggedIn()) {//填充 token
            try {
                // The stored token gets a RandomUtils.randomString(5) prefix and is URL-encoded,
                // so quotes or spaces become percent escapes inside the single-quoted script
                // argument.
                String tokenVal = URLEncoder.encode(RandomUtils.randomString(5) + SpUtils.getPreference("token", ""), "utf-8");
                webView.loadUrl("javascript:syncToken('" + tokenVal + "')");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                e.printStackTrace();
            }
        }
    }

    /**
     * @param url 设置cookies
     */
    public void syncCookies(String url) {
        // Stays the value for a logged-in user if encoding fails, giving an empty t cookie.
        String cookie = "t=";
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before API 21 CookieSyncManager has to exist before CookieManager is used.
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (UserSession.getInstance().isLoggedIn()) {
            try {
                String tokenVal = URLEncoder.encode(RandomUtils.randomString(5) + SpUtils.getPreference("token", ""), "utf-8");
                cookie = "t=" + tokenVal;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            cookieManager.setCookie(url, cookie);

        } else {
            // A logged-out user gets an empty t cookie, overwriting any token cookie set earlier
            // for this URL.
            cookieManager.setCookie(url, "t=");
        }
        // Each setCookie call writes one name=value pair for the URL; here the page gets the app
        // version, channel and the fixed clientType.
        cookieManager.setCookie(url, "versionName=" + AppVersionUtils.getVersionName());
        cookieManager.setCookie(url, "channel=" + ChannelUtil.getChannelName());
        cookieManager.setCookie(url, "clientType=2070");
        // Empty ids are still written as empty values, so ids set for an earlier page on the same
        // URL are overwritten.
        if (TextUtils.isEmpty(matchId)) {
            cookieManager.setCookie(url, "matchId=");
        } else {
            cookieManager.setCookie(url, "matchId=" + matchId);
        }
        if (TextUtils.isEmpty(leagueId)) {
            cookieManager.setCookie(url, "leagueId=");
        } else {
            cookieManager.setCookie(url, "leagueId=" + leagueId);
        }
        CookieSyncManager.getInstance().sync();//同步cookie
    }

    /**
     * Tracks the main-frame URL for the bridge, shows the network-error view for main-frame
     * failures and stops loading on certificate errors.
     */
    private class WebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated on every navigation, including moves away from webUrl, so the bridge judges
            // the page actually shown rather than the one first requested.
            pageUrl = url;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {//图片等子资源出错不影响页面
                showNetInvalid();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书无效时停止加载
        }
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The loading view goes once progress reaches 80 of 100, before the page fully
            // finishes; hideLoading may run on several calls as progress keeps rising.
            if (newProgress >= 80) {
                hideLoading();
            }
        }
    }

    private class NativeJsBridge {
        private Context context;

        NativeJsBridge(Context context) {
            this.context = context;
        }

        /**
         * 只有 webUrl 所在的源 (scheme、host、port) 的页面可调用; 跳转或重定向到别处的页面调用无效
         */
        private boolean fromOwnPage() {
            Uri own = Uri.parse(webUrl);
            Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
            return TextUtils.equals(own.getScheme(), page.getScheme()) && TextUtils.equals(own.getHost(), page.getHost())
                    && own.getPort() == page.getPort();
        }

        @JavascriptInterface
        public void openNativePage(String url) {
            if (fromOwnPage()) {
                // Goes through UrlRouter, so a mojiety: link opens an app screen and an http link
                // opens the public web screen.
                UrlRouter.handleRouterUrl(context, url);
            }
        }

        @JavascriptInterface
        public void openNewWebview(String url) {
            if (fromOwnPage()) {
                // Routes exactly as openNativePage does.
                UrlRouter.handleRouterUrl(context, url);
            }
        }

        @JavascriptInterface
        public void openUrl(String url) {
            if (!fromOwnPage()) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The system picks the handler for the URL's scheme, outside this app.
            context.startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Counted only while the page is on screen, so pausing a hidden tab causes no callback
        // later.
        if (this.getUserVisibleHint()) {
            resumeReload = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.getUserVisibleHint() && resumeReload) {
            resumeReload = false;
            // Tells the page it is showing again through its global callBack function, then
            // refreshes the token the same way syncTokenToPage does.
            webView.loadUrl("javascript:callBack()");
            if (UserSession.getInstance().isLoggedIn()) {//填充 token
                try {
                    String tokenVal = URLEncoder.encode(RandomUtils.randomString(5) + SpUtils.getPreference("token", ""), "utf-8");
                    webView.loadUrl("javascript:syncToken('" + tokenVal + "')");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
