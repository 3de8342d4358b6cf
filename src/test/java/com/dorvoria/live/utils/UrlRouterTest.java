/*
 * Robolectric tests of UrlRouter.handleRouterUrl started from an AboutUsActivity. App routes open
 * their screen with each query value as a string extra, and routes needing a login send a
 * logged-out user to LoginActivity with the full route in "tag". Web pages open in
 * PublicWebActivity, while open_url and tel links go to the system as ACTION_VIEW. The customer
 * service route opens ServiceMessageActivity, whose shown texts carry the device id for a guest,
 * or the uid and phone once they are set.
 */
package com.dorvoria.live.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.dorvoria.live.activity.AboutUsActivity;
import com.dorvoria.live.activity.FootballDetailActivity;
import com.dorvoria.live.activity.LoginActivity;
import com.dorvoria.live.activity.MyMatchActivity;
import com.dorvoria.live.activity.PublicWebActivity;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.UserSession;
import host.Backend;
import host.Screens;

/** Router strings from the server, H5 and push; customer service through its router. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {
    /**
     * The screen every route starts from; its shadow queues the Intents the router starts.
     */
    private AboutUsActivity screen;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        UserSession session = UserSession.getInstance();
        session.setToken("");
        session.setUid("");
        // An empty token, uid and phone make the user logged out; the customer service test reads
        // the guest values that follow from this.
        session.setPhoneNumber("");
        screen = Screens.launch(AboutUsActivity.class, new Intent());
    }

    private Intent route(String url) {
        UrlRouter.handleRouterUrl(screen, url);
        // getNextStartedActivity removes the Intent it returns, so each call sees only what its
        // own route started, or null if nothing started.
        return shadowOf(screen).getNextStartedActivity();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void appRoutesOpenTheirScreenWithTheQueryAsStringExtras() {
        // Query values arrive as strings, so match_id is "9", not an int.
        Intent detail = route("mojiety://forecast_detail?match_id=9&tab=2");
        assertEquals(FootballDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra("match_id"));
        assertEquals("2", detail.getStringExtra("tab"));
    }

    @Test
    public void loginRoutesSendALoggedOutUserToLoginWithTheRoute() throws Exception {
        // "tag" keeps the whole route, fragment included, while the tab extra read after login is
        // just "1".
        String url = "mojiety://my_match?tab=1#1";
        Intent login = route(url);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(url, login.getStringExtra("tag"));

        // Gets a token for the number from the backend and stores it, so the same route now opens
        // its screen.
        Screens.login("13900000403");
        Intent mine = route(url);
        assertEquals(MyMatchActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("1", mine.getStringExtra("tab"));
    }

    @Test
    public void webPagesOpenInTheAppAndOtherLinksGoToTheSystem() {
        Intent web = route("https://news.example/a.html?id=3");
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/a.html?id=3", web.getStringExtra("web_url"));

        // The url parameter is percent-encoded; the router must decode it into the view's data
        // string.
        Intent browser = route("mojiety://open_url?url=https%3A%2F%2Fshop.example%2Fp%3Fq%3D1");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/p?q=1", browser.getDataString());

        Intent dial = route("tel:10086");
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // An empty route starts nothing.
        assertNull(route(""));
    }

    @Test
    public void customerServiceOpensWithTheUserInfo() throws Exception {
        // logged out: the device stands for the user
        String imei = Settings.Secure.getString(screen.getContentResolver(), Settings.Secure.ANDROID_ID);
        String guest = openService();
        assertTrue(guest, guest.contains("userId: IMEI" + (imei == null ? "" : imei) + "\n"));
        assertTrue(guest, guest.contains("mobile_phone: 0\n"));
        assertTrue(guest, guest.contains("设备信息: Android版本"));

        // logged in: uid and phone as the login stores them
        UserSession.getInstance().setUid("20999");
        UserSession.getInstance().setPhoneNumber("13900000404");
        String user = openService();
        assertTrue(user, user.contains("客服小妹"));
        assertTrue(user, user.contains("userId: 20999\n"));
        assertTrue(user, user.contains("real_name: 13900000404\nmobile_phone: 13900000404\n"));
    }

    /** Routes to customer service and returns the texts of the screen it opens. */
    private String openService() throws Exception {
        UrlRouter.handleRouterUrl(screen, "mojiety://open_customer_service");
        Activity service = Screens.follow(screen);
        assertTrue(service instanceof ServiceMessageActivity);
        // texts lists only shown, non-empty TextViews, one per line, which is why the expected
        // values above end with a newline.
        return Screens.texts(service.getWindow().getDecorView());
    }
}
