package com.dorvoria.live.activity;

import static com.dorvoria.live.activity.MatchDetailScreens.ask;
import static com.dorvoria.live.activity.MatchDetailScreens.launch;
import static com.dorvoria.live.activity.MatchDetailScreens.login;
import static com.dorvoria.live.activity.MatchDetailScreens.logout;
import static com.dorvoria.live.activity.MatchDetailScreens.open;
import static com.dorvoria.live.activity.MatchDetailScreens.pager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.design.widget.AppBarLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FragmentListPagerAdapter;
import com.dorvoria.live.fragment.FootballDetailDataFragment;
import com.dorvoria.live.fragment.FootballDetailGamingFragment;
import com.dorvoria.live.fragment.FootballDetailInfoFragment;
import com.dorvoria.live.fragment.FootballDetailLineUpFragment;
import com.dorvoria.live.fragment.FootballDetailLiveRoomFragment;
import com.dorvoria.live.fragment.FootballDetailSummaryFragment;
import com.dorvoria.live.fragment.WebViewExpandFragment;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.session.model.LoginStateEvent;
import app.session.model.CollectEvent;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import host.Backend;
import host.Screens;

/** The match detail's header, tabs, collect star, failures, live animation and video list. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    @Before
    public void setUp() {
        // Clears token and uid so the star test can check the logged-out path first and other
        // tests don't inherit a login.
        logout();
    }

    /**
     * Reads a TextView's text by id; a ClassCastException here means the id is not a TextView.
     */
    private static String text(FootballDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as not shown.
     */
    private static boolean shown(FootballDetailActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** A match in play past half time (3005, or 3015 once 3005 is over): teams, title, scores, minute, weather, tabs. */
    @Test
    public void headerAndTabsShowTheMatchInPlay() throws Exception {
        // Started before ask(), which posts to the backend's base URL.
        Backend.start();
        // Picks the match by its current status: 3005 while its match_status is 1, otherwise 3015,
        // so the test still finds a match in play after 3005 is over.
        String id = ask("live_football_get_match_bottom_page", "match_id", "3005").getJSONObject("match_info")
                .getInt("match_status") == 1 ? "3005" : "3015";
        FootballDetailActivity a = open(id);
        // Fetched after open() so it reflects the same answer the screen just rendered.
        JSONObject resp = ask("live_football_get_match_bottom_page", "match_id", id);
        JSONObject info = resp.getJSONObject("match_info");
        assertEquals(1, info.getInt("match_status"));

        assertEquals(info.getString("host_name"), text(a, R.id.tv_host_name));
        assertEquals(info.getString("away_name"), text(a, R.id.tv_away_name));
        // Title is match_time and match_desc joined by one space; scores are "host - away"; the
        // half score is wrapped in parentheses, e.g. "(1-0)" for a half_score of "1-0".
        assertEquals(info.getString("match_time") + " " + info.getString("match_desc"), text(a, R.id.tv_title));
        assertEquals(info.getString("host_score") + " - " + info.getString("away_score"), text(a, R.id.tv_match_score));
        assertEquals("(" + info.getString("half_score") + ")", text(a, R.id.tv_half_score));
        assertTrue(shown(a, R.id.tv_match_process_time));
        assertEquals(info.getString("live_desc"), text(a, R.id.tv_match_process_time));
        assertTrue(shown(a, R.id.ll_weather));
        assertEquals(info.getJSONObject("weather").getString("weather_desc"), text(a, R.id.tv_weather));
        assertEquals(info.getJSONObject("weather").getString("weather_influence"), text(a, R.id.tv_weather_desc));

        // Tabs follow tag_list one to one: same count, same titles in order, and each tag type
        // mapped to its fragment class by tabClass.
        JSONArray tags = resp.getJSONArray("tag_list");
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager(a).getAdapter();
        // The strip's first child holds one title view per tab, in pager order.
        ViewGroup titles = (ViewGroup) ((ViewGroup) a.findViewById(R.id.stl_football_detail)).getChildAt(0);
        assertEquals(tags.length(), adapter.getCount());
        for (int i = 0; i < tags.length(); i++) {
            assertEquals(tags.getJSONObject(i).getString("name"), ((TextView) titles.getChildAt(i)).getText().toString());
            assertEquals(tabClass(tags.getJSONObject(i).getInt("type")), adapter.getItem(i).getClass());
        }
        // The match in play opens with the gaming fragment first, so tag_list's first type must be
        // 4.
        assertEquals(FootballDetailGamingFragment.class, adapter.getItem(0).getClass());
    }

    /**
     * Maps a tag type to the fragment class expected for it, by index: type 4 gives
     * FootballDetailGamingFragment, type 0 WebViewExpandFragment.
     */
    private static Class<?> tabClass(int type) {
        // Type 2 has no fragment; a tag of type 2 would only match a null class and fail, and a
        // type above 7 throws ArrayIndexOutOfBoundsException.
        Class<?>[] byType = {WebViewExpandFragment.class, FootballDetailLiveRoomFragment.class, null,
                FootballDetailLineUpFragment.class, FootballDetailGamingFragment.class, FootballDetailInfoFragment.class,
                FootballDetailDataFragment.class, FootballDetailSummaryFragment.class};
        return byType[type];
    }

    /** 3006 has not started: no score, the status text instead, no weather, no live entries; the H5 tab gets its router. */
    @Test
    public void notStartedShowsTheStatusTextAndTheH5Tab() throws Exception {
        FootballDetailActivity a = open("3006");
        JSONObject resp = ask("live_football_get_match_bottom_page", "match_id", "3006");

        // Before kick-off the score and minute are hidden and the half-score view carries
        // match_status_desc instead.
        assertFalse(shown(a, R.id.tv_match_score));
        assertFalse(shown(a, R.id.tv_match_process_time));
        assertEquals(resp.getJSONObject("match_info").getString("match_status_desc"), text(a, R.id.tv_half_score));
        assertFalse(shown(a, R.id.ll_weather));
        assertFalse(shown(a, R.id.ll_live_anim));
        assertFalse(shown(a, R.id.ll_live_video));

        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager(a).getAdapter();
        JSONArray tags = resp.getJSONArray("tag_list");
        // The H5 tag is expected last in tag_list, and its fragment last in the pager.
        JSONObject h5 = tags.getJSONObject(tags.length() - 1);
        assertEquals(0, h5.getInt("type"));
        // Its arguments must carry the tag's router as web_url and the match id from the intent.
        WebViewExpandFragment web = (WebViewExpandFragment) adapter.getItem(adapter.getCount() - 1);
        assertEquals(h5.getString("router"), web.getArguments().getString("web_url"));
        assertEquals("3006", web.getArguments().getString("match_id"));
    }

    /** Each H5 tab keeps its own page when the match has two of them. */
    @Test
    public void eachH5TabGetsItsOwnPage() throws Exception {
        // Edits the backend's answer text: where the tag list ends after the odds router, a second
        // type-0 tag with router "{base}h5/asia.html" is appended, giving the match two H5 tabs.
        BackendServer edited = Backend.startEdited("odds.html?match_id={match_id}\"}]",
                "odds.html?match_id={match_id}\"},{\"name\":\"亚盘\",\"type\":0,\"router\":\"{base}h5/asia.html\"}]");
        try {
            // launch plus an explicit wait replaces open(), which would begin with
            // Backend.start().
            FootballDetailActivity a = launch("3006");
            assertTrue(Screens.waitUntil(() -> pager(a).getAdapter() != null));
            FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager(a).getAdapter();
            int last = adapter.getCount() - 1;
            // The placeholder in the first router is filled with the match id, so its URL ends
            // with match_id=3006; the second tab keeps its own page.
            assertTrue(adapter.getItem(last - 1).getArguments().getString("web_url").endsWith("h5/odds.html?match_id=3006"));
            assertTrue(adapter.getItem(last).getArguments().getString("web_url").endsWith("h5/asia.html"));
            assertEquals("3006", adapter.getItem(last).getArguments().getString("match_id"));
        } finally {
            // Stops the edited server and brings back the default one, so later tests see unedited
            // answers.
            edited.stop();
            Backend.start();
        }
    }

    /** The header is pinned from the start only when the chat tab is the page shown first. */
    @Test
    public void headerIsPinnedFirstOnlyUnderTheChatTab() throws Exception {
        FootballDetailActivity live = open("3005");
        // Scroll flags 3 are SCROLL|EXIT_UNTIL_COLLAPSED, so the header scrolls away under the
        // live match's first tab; 0 means no flags, so the header stays pinned when the chat tab
        // opens first (3006).
        assertEquals(3, ((AppBarLayout.LayoutParams) live.findViewById(R.id.fl_top).getLayoutParams()).getScrollFlags());
        FootballDetailActivity chat = open("3006");
        assertEquals(0, ((AppBarLayout.LayoutParams) chat.findViewById(R.id.fl_top).getLayoutParams()).getScrollFlags());
    }

    /** 3001 is over: no minute, and with no video streams only the animation entry shows. */
    @Test
    public void finishedMatchOffersOnlyTheAnimation() throws Exception {
        FootballDetailActivity a = open("3001");

        // A finished match keeps its score but loses the minute.
        assertTrue(shown(a, R.id.tv_match_score));
        assertFalse(shown(a, R.id.tv_match_process_time));
        assertTrue(shown(a, R.id.ll_live_anim));
        assertFalse(shown(a, R.id.ll_live_video));
        // The divider between the two entries goes away together with the video entry.
        assertFalse(shown(a, R.id.v_dash_mid));
    }

    /**
     * EventBus subscriber recording each CollectEvent in the order posted, so the star test can
     * check count, status and match id.
     */
    public static class Collects {
        final List<CollectEvent> posted = new ArrayList<>();

        @Subscribe
        public void on(CollectEvent event) {
            posted.add(event);
        }
    }

    /** Logged out the star opens login; logged in each tap toggles the follow at the backend and posts CollectEvent. */
    @Test
    public void collectStarOpensLoginThenTogglesAndPostsCollectEvent() throws Exception {
        FootballDetailActivity a = open("3007");
        View star = a.findViewById(R.id.iv_collect);
        // Logged out, the tap starts LoginActivity instead of toggling.
        star.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Logs in after the first tap, so the star starts unselected for this user.
        login("13900000701");
        assertFalse(star.isSelected());
        // Registered only now, so only the two toggles below are recorded.
        Collects collects = new Collects();
        EventBus.getDefault().register(collects);
        star.performClick();
        assertTrue(Screens.waitUntil(star::isSelected));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The backend's care flag confirms the follow was stored, not only drawn.
        assertEquals(1, ask("live_football_get_match_bottom_page", "match_id", "3007").getJSONObject("match_info").getInt("care"));

        star.performClick();
        assertTrue(Screens.waitUntil(() -> !star.isSelected()));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        // Exactly two events: status 1 with match id 3007 for the follow, then status 0 for the
        // unfollow.
        assertEquals(2, collects.posted.size());
        assertEquals(1, collects.posted.get(0).getCollectStatus());
        assertEquals("3007", collects.posted.get(0).getMatchId());
        assertEquals(0, collects.posted.get(1).getCollectStatus());
        EventBus.getDefault().unregister(collects);
    }

    /** A transport failure shows the net-invalid view, also when a second call fails; its reload button loads the match once the server answers. */
    @Test
    public void failedCallShowsNetInvalidAndReloadRecovers() throws Exception {
        // Started first so ask() and the session have a server; the property then points the app's
        // base URL at port 1 on loopback, where the calls fail at transport level.
        Backend.start();
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:1/");
        FootballDetailActivity a = launch("3005");
        View decor = a.getWindow().getDecorView();
        assertTrue(Screens.waitUntil(() -> decor.findViewById(R.id.tv_reload) != null));
        View reload = decor.findViewById(R.id.tv_reload);
        assertEquals(a.getString(R.string.net_failed), ShadowToast.getTextOfLatestToast());
        // No header answer, so the pager never gets an adapter.
        assertEquals(null, pager(a).getAdapter());
        // a login meanwhile reloads the header, which fails too: the failure view stays, and nothing is thrown
        List<Throwable> thrown = new ArrayList<>();
        // Collects any error RxJava would otherwise deliver to its global handler; the list must
        // stay empty, and the handler is reset in finally so other tests keep the default.
        RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            ShadowToast.reset();
            // A login event makes the screen reload the header, which fails against the same
            // broken URL.
            EventBus.getDefault().post(new LoginStateEvent(true));
            assertTrue(Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(new ArrayList<Throwable>(), thrown);
        // The same reload view instance must still be there, so the second failure does not
        // rebuild or stack the failure view.
        assertSame(reload, decor.findViewById(R.id.tv_reload));

        // Restores the default backend before the tap, so the reload succeeds and hides the
        // failure view.
        Backend.start();
        reload.performClick();
        assertTrue(Screens.waitUntil(() -> pager(a).getAdapter() != null));
        assertEquals("曼城", text(a, R.id.tv_host_name));
        assertFalse(reload.isShown());
    }

    /** An error answer (unknown match) toasts the server's message and shows the net-invalid view. */
    @Test
    public void errorAnswerToastsItsMessageAndShowsNetInvalid() throws Exception {
        Backend.start();
        // 9999 is a match the backend doesn't know, so it returns an error answer rather than a
        // transport failure.
        FootballDetailActivity a = launch("9999");
        View decor = a.getWindow().getDecorView();
        assertTrue(Screens.waitUntil(() -> decor.findViewById(R.id.tv_reload) != null));
        // The toast shows the server's own message text.
        assertEquals("比赛不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The inline live view grows to 15:8 and loads h5_live_url; back closes it before leaving. */
    @Test
    public void liveAnimationGrowsLoadsTheH5PageAndBackShrinksItFirst() throws Exception {
        FootballDetailActivity a = open("3005");
        String h5 = ask("live_football_get_match_bottom_page", "match_id", "3005")
                .getJSONObject("match_info").getJSONObject("live").getString("h5_live_url");
        ViewGroup container = a.findViewById(R.id.fl_web_container);
        // The WebView is taken as the container's last child.
        WebView web = (WebView) container.getChildAt(container.getChildCount() - 1);

        // Tapping the animation entry expands the inline live view.
        a.findViewById(R.id.ll_live_anim).performClick();
        Screens.run(500);
        assertTrue(shown(a, R.id.ll_live));
        // Height is width × 8 / 15 with integer division, e.g. a 720 px wide screen gives 384 px.
        assertEquals(ScreenUtils.getScreenWidth(a) * 8 / 15, container.getLayoutParams().height);
        assertEquals(h5, shadowOf(web).getLastLoadedUrl());
        // While expanded the screen follows the sensor, so turning the device rotates it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, a.getRequestedOrientation());
        // an image of the page fails: the page stays shown
        WebPagesTest.loadError(shadowOf(web), web, false);
        // A failed image load must not switch the page to the error view.
        assertFalse(shown(a, R.id.ll_net_error));
        assertEquals(View.VISIBLE, web.getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is consumed: it collapses the live view, restores portrait and keeps the
        // activity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        Screens.run(500);
        assertFalse(shown(a, R.id.ll_live));
        assertFalse(a.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());

        // Only a second back, with the live view closed, finishes the screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    /** Turned to landscape, the same screen keeps the live view and sizes it; back returns to portrait first. */
    @Test
    public void landscapeKeepsTheLiveViewAndBackReturnsToPortraitFirst() throws Exception {
        FootballDetailActivity a = open("3005");
        a.findViewById(R.id.ll_live_anim).performClick();
        Screens.run(500);
        ViewGroup container = a.findViewById(R.id.fl_web_container);
        WebView web = (WebView) container.getChildAt(container.getChildCount() - 1);
        String loaded = shadowOf(web).getLastLoadedUrl();

        // Changing the qualifiers and sending a configuration change on the same controller tests
        // the screen handling the turn itself.
        RuntimeEnvironment.setQualifiers("+land");
        ActivityController<?> controller = Screens.controllerOf(a).configurationChange();
        // The same instance survives, so the screen is not recreated on rotation.
        assertSame(a, controller.get());
        assertTrue(shown(a, R.id.ll_live));
        Screens.run(300);
        // The height change from the turn must not be taken for a soft keyboard opening, which
        // would show detail_view.
        assertFalse("a turn is no keyboard", shown(a, R.id.detail_view));
        assertSame(loaded, shadowOf(web).getLastLoadedUrl());
        // Landscape height is screen height minus 50 dp and the status bar; width is height × 15 /
        // 8, e.g. 600 px high gives 1125 px wide.
        int height = ScreenUtils.getScreenHeight(a) - DimenUtils.dp2px(50f) - ScreenUtils.getStatusBarHeight(a);
        assertEquals(height, container.getLayoutParams().height);
        assertEquals(height * 15 / 8, container.getLayoutParams().width);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // In landscape back only requests portrait; the live view stays open.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertTrue(shown(a, R.id.ll_live));
        // Turning back to portrait resizes the container to the 15:8 portrait height.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(ScreenUtils.getScreenWidth(a) * 8 / 15, container.getLayoutParams().height);
        // A back in portrait then collapses the live view without finishing.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Screens.run(500);
        assertFalse(shown(a, R.id.ll_live));
        assertFalse(a.isFinishing());
    }

    /** The video popup lists the streams; http goes to PublicWebActivity, an app route through ARouter. */
    @Test
    public void videoPopupRoutesItsItemsThroughUrlRouter() throws Exception {
        // 3015 has two streams, so both entries and the divider between them show.
        FootballDetailActivity a = open("3015");
        assertTrue(shown(a, R.id.v_dash_mid));

        a.findViewById(R.id.ll_live_video).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Opening the popup dims the window to half alpha; dismissing it restores full alpha.
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0.001f);
        ListView list = popup.getContentView().findViewById(R.id.list_view_video);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("高清直播", ((TextView) row.findViewById(R.id.tv_video_name)).getText().toString());

        // The first stream is an http URL, opened in PublicWebActivity with the URL as web_url.
        list.performItemClick(row, 0, 0);
        assertFalse(popup.isShowing());
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0.001f);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://live.example/stream/3015", web.getStringExtra("web_url"));

        a.findViewById(R.id.ll_live_video).performClick();
        // The second stream is an app route, here back to the detail screen with match_id 3015.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent routed = shadowOf(a).getNextStartedActivity();
        assertEquals(FootballDetailActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("3015", routed.getStringExtra("match_id"));
    }
}
