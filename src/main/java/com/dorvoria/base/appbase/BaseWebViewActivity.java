/*
 * Hosts a BaseWebViewFragment in fl_content under a title bar with a progress bar, plus a popup
 * offering refresh or cancel. onCreate turns off the inherited loading overlay, attaches the
 * fragment and runs the onSetup hook before building the title bar, popup and listeners. The
 * WebView is only fetched on the first onResume, after the fragment has created its view; it then
 * gets a chrome client for progress and title, and is handed to the subclass through
 * onWebViewReady. The back key and the back button both go through handleBack. setCookies writes
 * the session token and client cookies for a given URL.
 */
package com.dorvoria.base.appbase;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvoria.live.R;
import app.network.UserSession;

import com.drasalia.utils.ActivityStack;
import com.drasalia.utils.AppVersionUtils;
import com.drasalia.utils.RandomUtils;
import com.drasalia.utils.SpUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.utils.ChannelUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

//加载h5页面的Activity基类
public abstract class BaseWebViewActivity extends BaseActivity {
    private BaseWebViewFragment webFragment;//嵌入请求内容的fragment
    private WebView webView;//请求内容的webView
    private ProgressBar progressBar;//请求内容的进度条
    /**
     * Keeps the WebView setup in onResume to a single run even though onResume repeats.
     */
    private boolean webInitialized = false;//webView是否被初始化

    public FrameLayout titleBar;//标题栏布局
    public TextView titleView;//标题栏标题
    public LinearLayout backButton;//标题栏返回按钮
    public PopupWindow popupWindow;//刷新提示框
    private TextView refreshView;//刷新提示的刷新按钮
    private TextView cancelView;//刷新提示的取消按钮
    public LinearLayout popupContainer;//刷新提示的容器
    /**
     * Read by initTitleBar at create time and by handleBack; set it in onSetup to hide the bar.
     */
    public boolean titleHidden = false;//标题栏是否被隐藏
    /**
     * Starts at 0, so the first back press on a hidden-title page always shows the exit toast.
     */
    private long lastBackPressTime;//上一次返回键的时间戳

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because BaseActivity decides there whether to add its
        // loading overlay.
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        initWebFragment();
        // Runs before initTitleBar so a titleHidden value set in onSetup takes effect.
        onSetup();
        initTitleBar();
        initPopup();
        // Comes last because it uses backButton, cancelView and refreshView bound by the two calls
        // above.
        bindListeners();
    }

    /**
     * for implementers：do setup here
     */
    public void onSetup() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!webInitialized) {
            // By the first onResume the fragment transaction has run and its view exists, so
            // getWebView no longer returns null.
            webView = webFragment.getWebView();
            webView.setVerticalScrollBarEnabled(false);
            webView.setWebChromeClient(new ProgressWebChromeClient());
            onWebViewReady(webView);
            webInitialized = true;
        }
    }

    /**
     * for implementers：webview have been created
     */
    public abstract void onWebViewReady(WebView webView);

    //标题栏初始化
    private void initTitleBar() {
        backButton = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_title);
        titleBar = findViewById(R.id.fl_title);
        progressBar = findViewById(R.id.pb_web_progress);
        // Applied only once here; changing titleHidden later does not update the bar.
        backButton.setVisibility(titleHidden ? View.GONE : View.VISIBLE);
        titleBar.setVisibility(titleHidden ? View.GONE : View.VISIBLE);
    }

    //刷新框初始化
    private void initPopup() {
        View popupView = View.inflate(this, R.layout.view_h5_popup, null);
        popupContainer = popupView.findViewById(R.id.ll_pop_container);
        refreshView = popupView.findViewById(R.id.tv_refresh);
        cancelView = popupView.findViewById(R.id.tv_cancel);
        // The popup spans the full width and wraps its content's height.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnim);
        // Focusable plus outside-touchable lets a tap outside the popup or the back key dismiss
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    //绑定监听事件
    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subclass's refresh hook runs before the popup closes.
                onRefresh();
                popupWindow.dismiss();
            }
        });
    }

    //初始化webFragment
    private void initWebFragment() {
        // A fragment restored with the activity is kept; a new one is added only when there is none.
        webFragment = (BaseWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (webFragment != null) {
            return;
        }
        webFragment = new BaseWebViewFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_content, webFragment)
                .commit();
    }

    //处理点击返回
    public void handleBack() {
        // Web history is consumed first; only when it is empty does back leave the page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Calls the page's nativeBack JavaScript function before history is cleared and the
            // activity closes.
            webView.loadUrl("javascript:nativeBack()");
            webView.clearHistory();
            // A hidden title bar marks the page as the app's root, so back goes through the
            // double-press exit instead of finish.
            if (titleHidden) {
                exitApp();
            } else {
                finish();
            }
        }
    }

    //for implementers: called when refresh is clicked
    public void onRefresh() {

    }

    //点击返回退出app
    private void exitApp() {
        // Press at 10000 ms with the last press at 0: the gap is over 2000, so a toast appears and
        // 10000 is stored. Press at 11500: the gap of 1500 finishes all activities. Press at 13000
        // instead: the gap of 3000 shows the toast again.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastUtils.showToast(getResources().getString(R.string.press_exit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityStack.finishAllActivities();
            // Lets the analytics agent save its data before the process goes away.
            MobclickAgent.onKillProcess(this);
        }
    }

    //进度条设置
    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100; any lower value shows it again if hidden and sets its
            // progress.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles and titles containing "http", as a bare URL would, are ignored, so the
            // previous title stays.
            if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                titleView.setText(title);
            }
        }
    }

    /**
     * 为h5页面设置cookie，
     * 已登录时携带token，未登录时token为空
     */
    public void setCookies(String latestUrl) {
        // On older platform levels CookieSyncManager needs createInstance before it is used for
        // syncing at the end.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Logged in, t holds the URL-encoded value of five random characters followed by the
        // stored token; if encoding throws, t stays empty, the same as when logged out.
        if (UserSession.getInstance().isLoggedIn()) {
            String token = "";
            try {
                token = URLEncoder.encode(RandomUtils.randomString(5) + SpUtils.getPreference("token", ""), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            cookieManager.setCookie(latestUrl, "t=" + token);
        } else {
            cookieManager.setCookie(latestUrl, "t=");
        }
        // Each setCookie call sets one name=value pair for latestUrl, so every cookie gets its own
        // call.
        cookieManager.setCookie(latestUrl, "s=sk");
        cookieManager.setCookie(latestUrl, "versionName=" + AppVersionUtils.getVersionName());
        cookieManager.setCookie(latestUrl, "channel=" + ChannelUtil.getChannelName());
        cookieManager.setCookie(latestUrl, "clientType=2070");
        // Pushes the cookies just set to storage so the page can read them.
        CookieSyncManager.getInstance().sync();
    }

    //点击了返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to handleBack; no other key is handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }
}
