/*
 * Exercises the Me tab of MainActivity under Robolectric on a 360x800 dp screen: the guest view,
 * login and logout events, a network failure, and the settings and about screens opened from the
 * menu. It drives MainActivity through its own ActivityController. setUp starts the backend and
 * resets the session, and tearDown closes screens, starts the backend again and winds the
 * controller down. openMeTab must run before rows, row or started, since they read main. Menu rows
 * are found by their tv_area_name text.
 */
package com.dorvoria.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.activity.AboutUsActivity;
import com.dorvoria.live.activity.AccountTests;
import com.dorvoria.live.activity.LoginActivity;
import com.dorvoria.live.activity.MainActivity;
import com.dorvoria.live.activity.SettingActivity;
import com.dorvoria.live.activity.UserInfoEditActivity;
import com.drasalia.utils.AppVersionUtils;
import com.drasalia.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.session.model.LoginStateEvent;
import host.Backend;
import host.Screens;

/** The Me tab (MainMeFragment with AreaAdapter) and settings and about, reached from its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MeTabTest {
    /**
     * Null until openMeTab runs; tearDown checks it, so a test that never opened the tab skips the
     * lifecycle calls.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The user name view, kept so tests can wait on its text.
     */
    private TextView name;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AccountTests.resetSession();
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        // The backend is started again after each test, since some tests point the base URL at an
        // unreachable port.
        Backend.start();
        if (controller != null) {
            // Pause, stop, then destroy, undoing the create, start and resume that setup
            // performed.
            controller.pause().stop().destroy();
        }
    }

    /** Starts MainActivity, lets the splash end and taps tab 4, the last, as a user does. */
    private void openMeTab() throws Exception {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Screens.tapTab(main, 4);
        // tvUserName exists only once the tab's view is built, so the test waits for it before
        // reading it.
        assertTrue(Screens.waitUntil(() -> main.findViewById(R.id.tvUserName) != null));
        name = main.findViewById(R.id.tvUserName);
        // Waits for a non-empty name and seven children in rvMe: the operate header plus six menu
        // rows.
        assertTrue(Screens.waitUntil(() -> name.length() > 0 && rows().getChildCount() == 7));
    }

    private RecyclerView rows() {
        return main.findViewById(R.id.rvMe);
    }

    /** The menu row whose name is given (the first child is the operate header); the screen is tall enough for all. */
    private View row(String title) {
        // Only children that are laid out are searched, which is why the screen must be tall.
        // rowName is null for the header, which has no tv_area_name.
        for (int i = 0; i < rows().getChildCount(); i++) {
            View row = rows().getChildAt(i);
            TextView rowName = row.findViewById(R.id.tv_area_name);
            if (rowName != null && title.contentEquals(rowName.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + Screens.texts(rows()));
    }

    private Intent started() {
        // Each call takes the next recorded start, so two calls in a row return two different
        // intents.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void guestSeesTheUserCentreAndIsSentToLogin() throws Exception {
        openMeTab();
        assertEquals("登录/注册", name.getText().toString());
        assertEquals("登录后可关注比赛、参与直播间聊天", ((TextView) main.findViewById(R.id.tvUserDesc)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.ivEditUserInfo).getVisibility());
        String menu = Screens.texts(rows());
        // texts joins texts with newlines. Each row's title and subtitle must appear in this
        // order, with a follow count of 0 for a guest.
        assertTrue(menu, menu.contains("我的赛事\n关注0场\n已完赛\n关注的已结束比赛\n联系客服\n9:00-21:00\n设置\n用户协议\n关于我们"));
        // Only the row whose name is passed shows its divider; the other row checked keeps it
        // GONE.
        assertEquals(View.VISIBLE, row("已完赛").findViewById(R.id.divider_visible).getVisibility());
        assertEquals(View.GONE, row("我的赛事").findViewById(R.id.divider_visible).getVisibility());
        View operate = main.findViewById(R.id.ivOperate);
        assertEquals(View.VISIBLE, operate.getVisibility());
        // The operate image height is 29% of the screen width, cut to an int the same way the
        // assertion computes it.
        assertEquals((int) (ScreenUtils.getScreenWidth(main) * 29 / 100.0F), operate.getLayoutParams().height);

        // A guest's tap on the top area opens login.
        main.findViewById(R.id.llTop).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        row("我的赛事").performClick();
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A guest tap on a menu row opens login with this tag extra.
        assertEquals("mojiety://my_match?tab=0#1", login.getStringExtra("tag"));
    }

    @Test
    public void loginAndLogoutEventsAndResumeReloadTheUser() throws Exception {
        openMeTab();
        Screens.login("13914010001");
        // The posted LoginStateEvent is what the tab reacts to by loading the newly logged-in
        // user.
        EventBus.getDefault().post(new LoginStateEvent(true));
        assertTrue(Screens.waitUntil(() -> "球迷0001".contentEquals(name.getText())));
        String desc = ((TextView) main.findViewById(R.id.tvUserDesc)).getText().toString();
        // The description holds an ID of 2 followed by four digits, two spaces, then the follow
        // count.
        assertTrue(desc, desc.matches("ID：2\\d{4}  关注0场"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivEditUserInfo).getVisibility());
        main.findViewById(R.id.llTop).performClick();
        assertEquals(UserInfoEditActivity.class.getName(), started().getComponent().getClassName());

        AccountTests.resetSession();
        EventBus.getDefault().post(new LoginStateEvent(false));
        assertTrue(Screens.waitUntil(() -> "登录/注册".contentEquals(name.getText())));
        assertEquals(View.GONE, main.findViewById(R.id.ivEditUserInfo).getVisibility());

        Screens.login("13914010002");
        // With a new login already in place, pause then resume reloads the user without any event.
        controller.pause().resume();
        assertTrue(Screens.waitUntil(() -> "球迷0002".contentEquals(name.getText())));
    }

    @Test
    public void networkFailureIsToastedAndTheUserStays() throws Exception {
        openMeTab();
        // Port 1 on loopback is unreachable, so the reload on resume fails; the name must keep the
        // guest text.
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:1/");
        controller.pause().resume();
        assertTrue(Screens.waitUntil(() -> main.getString(R.string.net_failed).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("登录/注册", name.getText().toString());
    }

    @Test
    public void settingsRowOpensSettingsWhoseAboutShowsTheVersion() throws Exception {
        // Logging in before the tab opens makes settings show the logout and password rows.
        Screens.login("13914010003");
        openMeTab();
        row("设置").performClick();
        Activity settings = Screens.follow(main);
        assertTrue(settings instanceof SettingActivity);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_exit).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_pwd_setting).getVisibility());
        assertEquals(settings.getString(R.string.setting_password), ((TextView) settings.findViewById(R.id.tv_pwd_set)).getText().toString());

        settings.findViewById(R.id.ll_about_us).performClick();
        Activity about = Screens.follow(settings);
        assertTrue(about instanceof AboutUsActivity);
        // The about screen shows the version name prefixed with v.
        assertEquals("v" + AppVersionUtils.getVersionName(), ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void loggedOutSettingsHideThePasswordAndLogoutRows() throws Exception {
        openMeTab();
        row("设置").performClick();
        Activity settings = Screens.follow(main);
        // With no session, the logout and password rows are GONE.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_exit).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_pwd_setting).getVisibility());
    }
}
