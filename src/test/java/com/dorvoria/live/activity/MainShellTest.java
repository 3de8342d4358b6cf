/*
 * Exercises MainActivity's splash, bottom tabs and back-to-exit handling, then the shared loading,
 * net-invalid and no-data overlays on several list screens. A failed load is forced by pointing
 * the sportsapi.base_url system property at a closed local port. Recovery comes from
 * Backend.start() plus a tap on the overlay's reload view. Tab state is read from the fragment
 * manager by tag through shown() and the TABS table, whose order must match the navigation bar's
 * items. Responses arrive asynchronously, so checks wait through Screens.waitUntil and main-looper
 * idling.
 */
package com.dorvoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.live.R;
import com.dorvoria.live.fragment.FootballDetailDataFragment;
import com.dorvoria.live.fragment.FootballDetailDataLatestFragment;
import com.dorvoria.live.fragment.FootballDetailSummaryFragment;
import com.dorvoria.live.fragment.MatchInfoTabTest;
import com.telralor.customviews.bottomNavigation.NavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.Backend;
import host.ScreenTest;
import host.Screens;

/** The main shell (splash, tabs, exit) and the loading, net-invalid and no-data overlays. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends ScreenTest {
    /**
     * Fragment tags in navigation-bar order; shown() and the tab loop rely on index i being the
     * fragment for bar item i.
     */
    private static final String[] TABS = {"MainHomeFragment", "MainComparisonFragment", "MainMatchFragment",
            "MainNewsFragment", "MainMeFragment"};

    @Test
    public void splashTapRoutesAndTheFiveTabsSwitchTheirFragments() throws Exception {
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        View flash = main.findViewById(R.id.fl_flash);
        // the splash router of get_system_params is mojiety://league?league_id=1
        Intent[] routed = new Intent[1];
        // The tap is repeated on each poll until one starts an activity, and that intent is kept
        // in routed[0] for the checks below.
        assertTrue(Screens.waitUntil(() -> {
            flash.performClick();
            return (routed[0] = shadowOf(main).getNextStartedActivity()) != null;
        }));
        assertEquals(FootballLeagueActivity.class.getName(), routed[0].getComponent().getClassName());
        assertEquals("1", routed[0].getStringExtra("league_id"));

        // After routing, the splash must be gone with only the home tab shown.
        assertTrue(Screens.waitUntil(() -> flash.getVisibility() == View.GONE && shown(main, 0)));
        NavigationBar bar = main.findViewById(R.id.nb_main);
        assertEquals("首页\n对比\n比赛\n资讯\n我的\n", Screens.texts(bar));
        // Visits tabs 1 to 4 and back to 0; after each click, only the chosen tab's fragment may
        // be added and not hidden, and the other four must be hidden or absent.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            bar.performItemClick(bar.getChildAt(tab), tab, tab);
            // Idling lets the fragment transaction started by the click commit before the check.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < TABS.length; i++) {
                assertEquals(TABS[i] + " on tab " + tab, i == tab, shown(main, i));
            }
        }
    }

    @Test
    public void leavingTheAppDuringTheSplashShowsTheHomeTabOnReturn() {
        // not yet drawn: a drawn screen's first frames already run the whole splash here
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent())
                .create().start().postCreate(null).resume();
        try {
            // Sends the activity to the background with saved state, as happens when the user
            // leaves the app.
            controller.pause().stop().saveInstanceState(new Bundle());
            // the 2.5 s splash ends while the app is in the background
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // On return the splash is gone and home is shown, although the splash timer ran out
            // while the activity was stopped.
            controller.start().resume().visible();
            assertEquals(View.GONE, controller.get().findViewById(R.id.fl_flash).getVisibility());
            assertTrue(shown(controller.get(), 0));
        } finally {
            // Tearing down in finally ends the controller's lifecycle even when an assertion
            // fails.
            controller.pause().stop().destroy();
        }
    }

    /**
     * A tab counts as shown only if its fragment exists, is added and is not hidden; a tab never
     * created gives false.
     */
    private static boolean shown(MainActivity main, int tab) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(TABS[tab]);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the exit hint toast.
        main.dispatchKeyEvent(back);
        assertEquals(main.getString(R.string.toast_exit_app), ShadowToast.getTextOfLatestToast());
        // Both the real clock and the looper clock move past two seconds, so the next back falls
        // outside the exit window whichever clock the activity reads; it toasts again instead of
        // exiting.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // This third back comes straight after the second, inside the window, so it finishes the
        // activity and kills the process.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void netInvalidReloadsWhenOnlineAndEmptyListsShowNoData() throws Exception {
        // Logs in a user who has no matches, then points the API at port 1 on localhost, so the
        // first load fails.
        Screens.login("13900000402");
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:1/");
        MyMatchActivity my = Screens.launch(MyMatchActivity.class, new Intent().putExtra("tab", "0"));
        View decor = my.getWindow().getDecorView();
        String loading = my.getString(R.string.loading);
        String netInvalid = my.getString(R.string.net_invalid);
        assertTrue(Screens.waitUntil(() -> Screens.texts(decor).contains(netInvalid)));
        // The net-invalid overlay replaces the loading overlay, and the net-failed toast is shown.
        assertFalse(Screens.texts(decor).contains(loading));
        assertEquals(my.getString(R.string.net_failed), ShadowToast.getTextOfLatestToast());
        View reload = decor.findViewById(R.id.tv_reload);

        // offline: the overlay stays and the toast says why
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored once the offline check is done.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        reload.performClick();
        // Offline, reload only adds a second toast and leaves the overlay in place.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(Screens.texts(decor).contains(netInvalid));

        // online again with the backend up: reload fetches, and a user without matches gets no-data
        shadowOf(network).setActiveNetworkInfo(online);
        Backend.start();
        reload.performClick();
        ViewPager pager = my.findViewById(R.id.vp_my_match);
        // The pager gets its adapter only after the reload succeeds, and the empty result then
        // shows no-data.
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null));
        assertTrue(Screens.waitUntil(() -> Screens.texts(decor).contains(my.getString(R.string.no_data))));
        assertFalse(Screens.texts(decor).contains(netInvalid));
        assertFalse(Screens.texts(decor).contains(loading));
    }

    /** The page the pager shows now. */
    private static View current(ViewPager pager) {
        // Relies on the adapter's getItem returning the fragment for the current position, whose
        // view is the visible page.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** League standings, dynamics and references, the match report and recent form, a news tag: reload fetches again. */
    @Test
    public void reloadAfterAFailedFirstLoadFetchesTheTabAgain() throws Exception {
        // All three screens are opened, and their first loads are allowed to finish while the
        // backend is still reachable.
        FootballLeagueActivity league = Screens.launch(FootballLeagueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FootballLeagueActivity.class).putExtra("league_id", "1"));
        ViewPager leaguePages = league.findViewById(R.id.vp_league);
        FootballDetailActivity detail = MatchDetailScreens.open("3001");
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        Screens.tapTab(main, 3);
        Screens.run(100);
        // The news fragment's rootView holds both its inner pager and its tab indicator.
        View news = ((BaseFragment) main.getSupportFragmentManager().findFragmentByTag("MainNewsFragment")).rootView;
        ViewPager newsPages = news.findViewById(R.id.vp_main_match);
        assertTrue(Screens.waitUntil(() -> leaguePages.getAdapter() != null && newsPages.getAdapter() != null));
        // Lets pending loads settle before the URL is broken, so only tabs opened afterwards fail.
        Screens.run(1000);

        // each tab's first load fails
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:1/");
        List<View> pages = new ArrayList<>();
        // Each league tab is first selected here, so its first request goes to the dead URL; the
        // page shown after each tap is collected.
        for (String tab : new String[]{"积分", "动态", "资料"}) {
            Screens.withText(league.findViewById(R.id.mi_league), tab).performClick();
            pages.add(current(leaguePages));
        }
        pages.add(MatchDetailScreens.tab(detail, FootballDetailSummaryFragment.class).getView());
        // Selecting the data tab brings in the nested recent-form fragment, which the next line
        // waits for.
        MatchDetailScreens.tab(detail, FootballDetailDataFragment.class);
        pages.add(MatchInfoTabTest.waitFor(detail, FootballDetailDataLatestFragment.class).getView());
        Screens.withText(news.findViewById(R.id.magic_indicator), "英超").performClick();
        pages.add(current(newsPages));
        // Every collected page must show its no-net overlay before recovery starts.
        for (View page : pages) {
            assertTrue(Screens.waitUntil(() -> page.findViewById(R.id.ll_no_net).getVisibility() == View.VISIBLE));
        }

        // with the backend up, reload asks again and the rows show
        Backend.start();
        // List ids in the same order as pages: the three league tabs, the match report, recent
        // form, then news.
        int[] lists = {R.id.rv_league_integral, R.id.rv_dynamic, R.id.rv_league_reference, R.id.rv_summary,
                R.id.rv_data_latest, R.id.rv_main_news_child};
        for (int i = 0; i < pages.size(); i++) {
            View page = pages.get(i);
            RecyclerView list = page.findViewById(lists[i]);
            page.findViewById(R.id.tv_reload).performClick();
            // Success means the list has rows and the loading overlay is gone; the index in the
            // message names the page that failed.
            assertTrue("tab " + i, Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && page.findViewById(R.id.ll_loading).getVisibility() == View.GONE));
        }
    }
}
