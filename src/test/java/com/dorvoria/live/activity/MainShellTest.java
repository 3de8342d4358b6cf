package com.dorvoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.dorvoria.live.R;
import com.telralor.customviews.bottomNavigation.NavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.Backend;
import host.ScreenTest;
import host.Screens;

/** J4 the main shell (splash, tabs, exit) and J45 the loading, net-invalid and no-data overlays. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends ScreenTest {
    private static final String[] TABS = {"MainHomeFragment", "MainComparisonFragment", "MainMatchFragment",
            "MainNewsFragment", "MainMeFragment"};

    @Test
    public void splashTapRoutesAndTheFiveTabsSwitchTheirFragments() throws Exception {
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        View flash = main.findViewById(R.id.fl_flash);
        // the splash router of get_system_params is mojiety://league?league_id=1
        Intent[] routed = new Intent[1];
        assertTrue(Screens.waitUntil(() -> {
            flash.performClick();
            return (routed[0] = shadowOf(main).getNextStartedActivity()) != null;
        }));
        assertEquals(FootballLeagueActivity.class.getName(), routed[0].getComponent().getClassName());
        assertEquals("1", routed[0].getStringExtra("league_id"));

        assertTrue(Screens.waitUntil(() -> flash.getVisibility() == View.GONE && shown(main, 0)));
        NavigationBar bar = main.findViewById(R.id.nb_main);
        assertEquals("首页\n对比\n比赛\n资讯\n我的\n", Screens.texts(bar));
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            bar.performItemClick(bar.getChildAt(tab), tab, tab);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < TABS.length; i++) {
                assertEquals(TABS[i] + " on tab " + tab, i == tab, shown(main, i));
            }
        }
    }

    private static boolean shown(MainActivity main, int tab) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(TABS[tab]);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals(main.getString(R.string.toast_exit_app), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void netInvalidReloadsWhenOnlineAndEmptyListsShowNoData() throws Exception {
        Screens.login("13900000402");
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:1/");
        MyMatchActivity my = Screens.launch(MyMatchActivity.class, new Intent().putExtra("tab", "0"));
        View decor = my.getWindow().getDecorView();
        String loading = my.getString(R.string.loading);
        String netInvalid = my.getString(R.string.net_invalid);
        assertTrue(Screens.waitUntil(() -> Screens.texts(decor).contains(netInvalid)));
        assertFalse(Screens.texts(decor).contains(loading));
        assertEquals(my.getString(R.string.net_failed), ShadowToast.getTextOfLatestToast());
        View reload = decor.findViewById(R.id.tv_reload);

        // offline: the overlay stays and the toast says why
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        reload.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(Screens.texts(decor).contains(netInvalid));

        // online again with the backend up: reload fetches, and a user without matches gets no-data
        shadowOf(network).setActiveNetworkInfo(online);
        Backend.start();
        reload.performClick();
        ViewPager pager = my.findViewById(R.id.vp_my_match);
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null));
        assertTrue(Screens.waitUntil(() -> Screens.texts(decor).contains(my.getString(R.string.no_data))));
        assertFalse(Screens.texts(decor).contains(netInvalid));
        assertFalse(Screens.texts(decor).contains(loading));
    }
}
