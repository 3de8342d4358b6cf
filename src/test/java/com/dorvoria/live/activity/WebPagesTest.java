/*
 * Checks the app's web screens under Robolectric: PublicWebActivity as a plain page and as the H5
 * shell, H5PayWebActivity, and the league screen's WebViewExpandFragment tab. Tests find the
 * WebView in the view tree and act through its shadow. They read loaded URLs and cookies, call the
 * WebViewClient and WebChromeClient callbacks by hand, and invoke methods of the "native"
 * JavaScript interface by reflection as page script would. Because the shadow records loads
 * instead of running script, each javascript: URL the app loads is checked as the last loaded URL.
 * setUp starts the backend and resets the session, and closeScreens closes all launched screens
 * after each test.
 */
package com.dorvoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.fragment.WebViewExpandFragment;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.network.UserSession;
import backend.BackendServer;
import host.Backend;
import host.Screens;

/** PublicWebActivity, H5PayWebActivity, WebViewExpandFragment as a league tab. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AccountTests.resetSession();
    }

    private static WebView webView(View view) {
        // Depth-first search that returns the first WebView found in child order, or null when the
        // tree holds none; the instanceof check in the loop condition ends the search at once for
        // plain views.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ShadowWebView web(Activity activity) {
        // Searching from the decor view finds the WebView wherever the layout puts it.
        return shadowOf(webView(activity.getWindow().getDecorView()));
    }

    /** Calls a method of the page's "native" object as the page's script would. */
    private static void js(ShadowWebView web, String name, Object... args) throws Exception {
        // Takes the object registered under "native" and calls the first declared method of that
        // name that carries @JavascriptInterface; methods without the annotation are skipped, as a
        // WebView would not expose them, and overloads are not told apart.
        Object bridge = web.getJavascriptInterface("native");
        for (Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                // setAccessible lets the call reach the method even when the bridge class is not
                // public.
                method.setAccessible(true);
                method.invoke(bridge, args);
                return;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }

    /** A load error as the WebView reports it, of the page itself or of one of its images. */
    static void loadError(ShadowWebView web, WebView view, boolean mainFrame) {
        // A dynamic proxy answers getUrl with a fixed image URL and every other call with
        // mainFrame, which is what isForMainFrame is asked for.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebPagesTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://h5.example/a.png") : mainFrame);
        // The error is a host lookup failure; how the client reacts depends on the request's
        // main-frame flag, as the league test checks.
        web.getWebViewClient().onReceivedError(view, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
    }

    private static String cookies(String url) {
        // All cookies CookieManager holds for the URL, as one string, or null when there are none.
        return CookieManager.getInstance().getCookie(url);
    }

    private PublicWebActivity page(String url, boolean isMain) {
        // is_main selects the H5 shell behaviour, a hidden title and a two-press exit, as
        // h5ShellHidesTheTitleAndExitsOnTheSecondBack shows.
        return Screens.launch(PublicWebActivity.class, new Intent().putExtra("web_url", url).putExtra("is_main", isMain));
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void pageLoadsWithItsCookiesAndQueryAndTakesThePageTitle() {
        String url = backend.baseUrl() + "h5/index.html?from=app";
        PublicWebActivity activity = page(url, false);
        ShadowWebView web = web(activity);
        // The app appends s=sk to the URL: this one already has a query, so & is used, whereas the
        // shell test's URL without a query gets ?s=sk.
        assertEquals(url + "&s=sk", web.getLastLoadedUrl());
        String cookies = cookies(url);
        // t= is checked by name only; the other entries are fixed client values.
        for (String cookie : new String[]{"t=", "s=sk", "versionName=1.2.0", "channel=android_test", "clientType=2070"}) {
            assertTrue(cookies, cookies.contains(cookie));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_title).getVisibility());

        TextView title = activity.findViewById(R.id.tv_title);
        web.getWebChromeClient().onReceivedTitle(webView(activity.getWindow().getDecorView()), "积分榜");
        // A title that looks like a URL is ignored, so the page's earlier real title stays.
        web.getWebChromeClient().onReceivedTitle(webView(activity.getWindow().getDecorView()), "http://h5/index.html");
        assertEquals("积分榜", title.getText().toString());

        // not the H5 shell: back at the first page closes it
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back at the first page first tells the page through nativeBack and then closes the
        // screen.
        assertEquals("javascript:nativeBack()", web.getLastLoadedUrl());
        assertTrue(activity.isFinishing());
    }

    /** Made again by the system (a setting changed, or the process came back), the page keeps one web view and loads in it. */
    @Test
    public void recreatedPageKeepsOneWebView() {
        String url = backend.baseUrl() + "h5/index.html?from=app";
        // recreate destroys the activity and builds a new one; the content frame must hold exactly
        // one child, so no second WebView is added.
        Activity again = Screens.controllerOf(page(url, false)).recreate().get();
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.fl_content)).getChildCount());
        assertEquals(url + "&s=sk", web(again).getLastLoadedUrl());
    }

    @Test
    public void bridgeRoutesPaysAndCloses() throws Exception {
        PublicWebActivity activity = page(backend.baseUrl() + "h5/index.html", false);
        ShadowWebView web = web(activity);
        // A link in the app's own scheme becomes an explicit intent to the matching screen, with
        // its query parameter copied as an extra.
        js(web, "openNativePage", "mojiety://league?league_id=2");
        Intent league = shadowOf(activity).getNextStartedActivity();
        assertEquals(FootballLeagueActivity.class.getName(), league.getComponent().getClassName());
        assertEquals("2", league.getStringExtra("league_id"));

        // openNewWebview opens another web screen with the URL in web_url.
        js(web, "openNewWebview", "https://news.example/b.html");
        assertEquals("https://news.example/b.html", shadowOf(activity).getNextStartedActivity().getStringExtra("web_url"));

        // openUrl hands the URL to the system as an ACTION_VIEW intent.
        js(web, "openUrl", "https://shop.example/");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/", browser.getDataString());

        // webPay parses the JSON and passes both fields on to H5PayWebActivity.
        js(web, "webPay", "{\"web_url\":\"https://pay.example/order\",\"web_scheme\":\"alipays://\"}");
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5PayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("https://pay.example/order", pay.getStringExtra("web_url"));
        assertEquals("alipays://", pay.getStringExtra("web_scheme"));

        // the page's menu shows with its rows, then refresh and cancel; a row calls the page's function
        js(web, "getMoreList", "[{\"title\":\"分享\",\"func_name\":\"share\"},{\"title\":\"收藏\",\"func_name\":\"fav\"}]");
        // The menu is shown through posted work, so Screens.run(50) gives it time before the popup
        // is inspected.
        Screens.run(50);
        PopupWindow menu = activity.popupWindow;
        assertTrue(menu.isShowing());
        // The page's two rows come first, then the fixed refresh and cancel rows.
        assertEquals("分享\n收藏\n刷新\n取消\n", Screens.texts(menu.getContentView()));
        Screens.withText(menu.getContentView(), "收藏").performClick();
        // A row loads javascript:<func_name>() and closes the menu.
        assertEquals("javascript:fav()", web.getLastLoadedUrl());
        assertFalse(menu.isShowing());
        // refresh reloads the page; bad JSON shows no menu
        js(web, "getMoreList", "[{\"title\":\"分享\",\"func_name\":\"share\"}]");
        Screens.run(50);
        Screens.withText(menu.getContentView(), "刷新").performClick();
        assertEquals(1, web.getReloadInvocations());
        assertFalse(menu.isShowing());
        // Malformed JSON is dropped without showing the menu.
        js(web, "getMoreList", "[{");
        Screens.run(50);
        assertFalse(menu.isShowing());

        js(web, "closeWebview", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void transferTokenLogsInAndResumeSyncsTheToken() throws Exception {
        // backend.login returns the token the backend issued for this number.
        String token = backend.login("13900000405");
        ActivityController<PublicWebActivity> controller = Robolectric.buildActivity(PublicWebActivity.class,
                new Intent().putExtra("web_url", backend.baseUrl() + "h5/index.html")).setup();
        ShadowWebView web = web(controller.get());
        // The token sent through the bridge carries five extra leading characters; afterwards the
        // session holds exactly the backend's token, so "ab12c" followed by the token ends up as
        // the token alone.
        js(web, "transferToken", "{\"token\":\"ab12c" + token + "\"}");
        assertTrue(Screens.waitUntil(() -> "13900000405".equals(UserSession.getInstance().getPhoneNumber())));
        assertEquals(token, UserSession.getInstance().getToken());

        controller.pause().resume();
        // Resuming tells the page through callBack.
        assertEquals("javascript:callBack()", web.getLastLoadedUrl());

        // a page opened while logged in gets the token as cookie and through syncToken
        String url = backend.baseUrl() + "h5/odds.html";
        ShadowWebView next = web(page(url, false));
        // The new page gets five word characters before the same token, both in the syncToken call
        // and in the t cookie.
        assertTrue(next.getLastLoadedUrl(), next.getLastLoadedUrl().matches("javascript:syncToken\\('\\w{5}" + token + "'\\)"));
        assertTrue(cookies(url), cookies(url).matches(".*\\bt=\\w{5}" + token + ".*"));
    }

    @Test
    public void h5ShellHidesTheTitleAndExitsOnTheSecondBack() {
        String url = backend.baseUrl() + "h5/index.html";
        PublicWebActivity shell = page(url, true);
        // This URL has no query, so s=sk is added with a question mark.
        assertEquals(url + "?s=sk", web(shell).getLastLoadedUrl());
        assertEquals(View.GONE, shell.findViewById(R.id.fl_title).getVisibility());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shell.dispatchKeyEvent(back);
        // The first back only shows the press-again hint; the second finishes the shell.
        assertEquals(shell.getString(R.string.press_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(shell.isFinishing());
        shell.dispatchKeyEvent(back);
        assertTrue(shell.isFinishing());
    }

    @Test
    public void payPageHandsItsSchemeToTheSystemAndGoesBackThroughHistory() throws Exception {
        Intent intent = new Intent().putExtra("web_url", "https://pay.example/order").putExtra("web_scheme", "alipays://");
        H5PayWebActivity pay = Screens.launch(H5PayWebActivity.class, intent);
        WebView view = webView(pay.getWindow().getDecorView());
        ShadowWebView web = shadowOf(view);
        assertEquals("https://pay.example/order", web.getLastLoadedUrl());

        // A URL in the payment scheme is claimed by the client and sent to the system as an intent
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "alipays://platformapi/startapp?id=1"));
        Intent wallet = shadowOf(pay).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?id=1", wallet.getDataString());
        assertTrue((wallet.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // An https URL is left to the WebView and starts nothing.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://pay.example/next"));
        assertNull(shadowOf(pay).getNextStartedActivity());

        // With two history entries the first back goes back inside the WebView; the second, with
        // nothing left to go back to, sends nativeBack and finishes.
        web.pushEntryToHistory("https://pay.example/order");
        web.pushEntryToHistory("https://pay.example/next");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        pay.dispatchKeyEvent(back);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(pay.isFinishing());
        pay.dispatchKeyEvent(back);
        assertEquals("javascript:nativeBack()", web.getLastLoadedUrl());
        assertTrue(pay.isFinishing());

        H5PayWebActivity again = Screens.launch(H5PayWebActivity.class, intent);
        // No arguments are passed, so closeWebview is invoked with none.
        js(web(again), "closeWebview");
        assertTrue(again.isFinishing());
    }

    @Test
    public void leagueH5TabLoadsWithLeagueCookiesAndReloadsAfterAnError() throws Exception {
        ActivityController<FootballLeagueActivity> controller = Robolectric.buildActivity(FootballLeagueActivity.class,
                new Intent().putExtra("league_id", "1")).setup();
        FootballLeagueActivity league = controller.get();
        ViewPager pager = league.findViewById(R.id.vp_league);
        // The pager's adapter appears only after league data arrives, so the test waits for all
        // five tabs.
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5));
        View intro = Screens.withText(league.findViewById(R.id.mi_league), "简介");
        assertNotNull(intro);
        intro.performClick();
        Screens.run(100);
        // The tab is found by type among the activity's fragments; get throws if there is none.
        WebViewExpandFragment tab = (WebViewExpandFragment) league.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebViewExpandFragment).findFirst().get();
        WebView view = webView(tab.rootView);
        ShadowWebView web = shadowOf(view);
        String url = backend.baseUrl() + "h5/league.html?league_id=1";
        // The tab loads the league page with the intent's league_id and no s=sk appended.
        assertEquals(url, web.getLastLoadedUrl());
        String cookies = cookies(url);
        // matchId is checked by name only, since this tab has no match.
        for (String cookie : new String[]{"t=", "leagueId=1", "matchId=", "clientType=2070", "channel=android_test"}) {
            assertTrue(cookies, cookies.contains(cookie));
        }

        // onPageStarted tells the fragment which page is current; while it is the backend's league
        // page the bridge opens native screens.
        web.getWebViewClient().onPageStarted(view, url, null);
        js(web, "openNativePage", "mojiety://forecast_detail?match_id=5");
        assertEquals("5", shadowOf(league).getNextStartedActivity().getStringExtra("match_id"));
        // a page of another site, reached by a link or a redirect, gets no answer from the bridge
        web.getWebViewClient().onPageStarted(view, "https://ads.example/h5/league.html", null);
        // Neither call starts anything while a page of another site is current.
        js(web, "openUrl", "market://details?id=x");
        js(web, "openNativePage", "mojiety://forecast_detail?match_id=5");
        assertNull(shadowOf(league).getNextStartedActivity());
        // The current page is set back so the later callbacks act on the league page.
        web.getWebViewClient().onPageStarted(view, url, null);

        controller.pause().resume();
        // Resuming tells the page through callBack, as on the public web screen.
        assertEquals("javascript:callBack()", web.getLastLoadedUrl());

        // an image that fails leaves the page; a load error of the page shows the net-invalid view;
        // reload shows loading and reloads the page
        loadError(web, view, false);
        assertEquals(View.GONE, tab.rootView.findViewById(R.id.ll_no_net).getVisibility());
        loadError(web, view, true);
        assertEquals(View.VISIBLE, tab.rootView.findViewById(R.id.ll_no_net).getVisibility());
        // Reload hides the error view, shows the loading view and reloads the page once; progress
        // 80 is then enough to hide the loading view.
        tab.rootView.findViewById(R.id.tv_reload).performClick();
        assertEquals(View.GONE, tab.rootView.findViewById(R.id.ll_no_net).getVisibility());
        assertEquals(View.VISIBLE, tab.loadingLayout.getVisibility());
        assertEquals(1, web.getReloadInvocations());
        web.getWebChromeClient().onProgressChanged(view, 80);
        assertEquals(View.GONE, tab.loadingLayout.getVisibility());
    }
}
