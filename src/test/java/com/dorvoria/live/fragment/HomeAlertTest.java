/*
 * Drives MainActivity under Robolectric against a local BackendServer whose data carries a home
 * advert alert and an update flagged to alert, then checks the popups and the floating banner on
 * the home. setUp starts the server from an edited copy of the data. Each test logs in its own
 * mobile number through openHome, so the backend's per-user record of closed alerts starts empty.
 * dialogWith polls until the newest shown dialog holds a given view, because alerts appear only
 * after asynchronous loads. tearDown closes screens, dismisses every shown dialog, clears the
 * token and stops the server, putting the earlier base URL back.
 */
package com.dorvoria.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballLeagueActivity;
import com.dorvoria.live.activity.MainActivity;
import com.dorvoria.live.activity.PublicWebActivity;
import com.drasalia.utils.ScreenUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.network.UserSession;
import backend.BackendServer;
import host.Screens;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The home alert popup on every resume and the floating banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeAlertTest {
    private BackendServer server;
    private String base;
    /**
     * Set by openHome; home() and resume() read it, so they may only run after openHome.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Read before backend() runs, since that call overwrites the property with the new
        // server's URL; tearDown hands this earlier value to stop.
        base = System.getProperty("sportsapi.base_url");
        // an advert alert, and an update (121 > the installed 120) that asks to alert
        server = HomeFeedTest.backend(data -> {
            JsonObject alert = new JsonObject();
            alert.addProperty("operate_id", "a1");
            alert.addProperty("url", "img/alert.png?w=600&h=800");
            // Width and height are fractions of the screen width: the first test expects the tap
            // area to be width × 0.8 wide and width × 28 / 25 × 0.5 high, so a 720px-wide screen
            // gives 576 by 403.
            alert.addProperty("width", 0.8);
            alert.addProperty("height", 0.5);
            // The first test expects a tap to start FootballLeagueActivity with league_id "2"
            // taken from this router.
            alert.addProperty("router", "mojiety://league?league_id=2");
            data.getAsJsonObject("home").add("alert", alert);
            // Sets if_alert on the latest app entry; the tests expect the update dialog on each
            // resume once the advert is closed.
            data.getAsJsonObject("app").getAsJsonObject("latest").addProperty("if_alert", 1);
        });
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        // CustomDialog lets one dialog show at a time (a static flag), so none may outlive its test
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // Cleared so a later test starts logged out instead of with this user's token.
        UserSession.getInstance().setToken("");
        HomeFeedTest.stop(server, base);
    }

    /** Logs a new user in (the backend keeps closed alerts per user) and opens the home. */
    private MainActivity openHome(String mobile) throws Exception {
        // The token is set before the activity is built, so the home's first requests already
        // carry this user's login; setup() takes the activity through create, start and resume.
        UserSession.getInstance().setToken(server.login(mobile));
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        return controller.get();
    }

    private MainHomeFragment home() {
        // Null until the fragment is added, which is why the wait conditions below check it before
        // touching its view.
        return (MainHomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("MainHomeFragment");
    }

    /** Waits for a shown dialog holding the view. */
    private Dialog dialogWith(int id) throws Exception {
        // assertTrue fails the test when waitUntil gives up before the condition holds.
        assertTrue(Screens.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        }));
        return ShadowDialog.getLatestDialog();
    }

    private void resume() {
        // Pausing first makes the resume a real onResume; the tests expect the home to check for
        // an alert again on each one.
        controller.pause().resume();
    }

    @Test
    public void advertTapClosesItRoutesAndTheNextResumeShowsTheUpdate() throws Exception {
        MainActivity activity = openHome("13900000501");
        Dialog advert = dialogWith(R.id.v_show_advert);
        View tapArea = advert.findViewById(R.id.v_show_advert);
        assertEquals((int) (ScreenUtils.getScreenWidth(activity) * 0.8), tapArea.getLayoutParams().width);
        assertEquals((int) (ScreenUtils.getScreenWidth(activity) * 28 / 25 * 0.5), tapArea.getLayoutParams().height);

        tapArea.performClick();
        assertFalse(advert.isShowing());
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FootballLeagueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("league_id"));

        // close_operate_info reached the backend, so the next resume gets the update alert (type 2)
        assertTrue(Screens.waitUntil(() -> !ShadowLog.getLogsForTag("closeAdvert").isEmpty()));
        resume();
        Dialog update = dialogWith(R.id.tv_upgrade_now);
        // The dialog text comes from the update entry in the backend data.
        assertTrue(((TextView) update.findViewById(R.id.tv_content)).getText().toString().contains("直播间体验优化"));
        // The update alert can be closed, but a close only hides it until the next resume.
        assertEquals(View.VISIBLE, update.findViewById(R.id.img_close).getVisibility());
        update.findViewById(R.id.img_close).performClick();
        assertFalse(update.isShowing());

        // and again on every resume
        resume();
        assertTrue(dialogWith(R.id.tv_upgrade_now).isShowing());
    }

    @Test
    public void advertCloseReportsWithoutRouting() throws Exception {
        MainActivity activity = openHome("13900000502");
        Dialog advert = dialogWith(R.id.v_show_advert);
        // Drains intents started on launch so the null check after the close tap sees only what
        // the tap itself starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the permission request MainActivity starts
        }
        advert.findViewById(R.id.iv_close_advert).performClick();
        assertFalse(advert.isShowing());
        // The close button reports the close but starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // As in the first test, the resume must wait until the close is logged, or it could still
        // be answered with the advert.
        assertTrue(Screens.waitUntil(() -> !ShadowLog.getLogsForTag("closeAdvert").isEmpty()));
        resume();
        assertTrue(dialogWith(R.id.tv_upgrade_now).isShowing());
    }

    @Test
    public void floatBannerRoutesAndCloses() throws Exception {
        MainActivity activity = openHome("13900000503");
        // The banner frame turns visible only after the home data loads, so this waits for it.
        assertTrue(Screens.waitUntil(() -> home() != null && home().getView() != null
                && home().getView().findViewById(R.id.fl_float_bottom).getVisibility() == View.VISIBLE));
        View view = home().getView();
        ImageView image = view.findViewById(R.id.iv_float_bottom);
        // Waits until the banner image has a drawable before tapping it.
        assertTrue(Screens.waitUntil(() -> image.getDrawable() != null));
        image.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), next.getComponent().getClassName());
        // The web URL is the server's base URL plus the banner page path, so it follows whatever
        // address the server was given.
        assertEquals(server.baseUrl() + "app/static/activity.html", next.getStringExtra("web_url"));

        view.findViewById(R.id.v_close_bottom).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.fl_float_bottom).getVisibility());
    }

    @Test
    public void floatBannerStaysHiddenWithoutUrl() throws Exception {
        // the backend answers an empty url for a float the user has closed
        String token = server.login("13900000504");
        // Closes float f1 straight through the API with this user's token before the app starts,
        // so the first home load already gets the empty url.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api")
                .post(new FormBody.Builder().add("cmd", "close_operate_info").add("operate_id", "f1").add("token", token).build())
                .build()).execute().close();
        // The same mobile logs in again, so the home loads as the user who closed f1.
        openHome("13900000504");
        assertTrue(Screens.waitUntil(() -> home() != null && home().getView() != null
                && ((RecyclerView) home().getView().findViewById(R.id.rv_main)).getAdapter().getItemCount() > 0));
        // Extra time after the feed shows, so a banner that would appear late is not missed by the
        // check below.
        Screens.run(500);
        assertEquals(View.GONE, home().getView().findViewById(R.id.fl_float_bottom).getVisibility());
    }
}
