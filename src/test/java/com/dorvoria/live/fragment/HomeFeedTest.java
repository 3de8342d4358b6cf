/*
 * Launches MainActivity against a local BackendServer with an edited home sort list, then checks
 * the first tab's feed. backend(), shared with HomeAlertTest, parses the project's backend.json,
 * applies an edit, writes the result to a temp file and starts a server on it, pointing
 * sportsapi.base_url at that server; stop() undoes the property. openHome waits for rows, and
 * home(), list(), items() and types() read the live fragment and adapter on every call. drag() and
 * scrollToEnd() feed touch events to the refresh layout to page and to pull to refresh. Tests
 * cover ordering and paging, card routing, recent form bars and the no-network view.
 */
package com.dorvoria.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvoria.base.network.response.MainFootballHomeResponse.RespBean.LeagueScoreboardBean;
import com.dorvoria.base.network.response.MainFootballHomeResponse.RespBean.RecentMatchesDataBean;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballLeagueActivity;
import com.dorvoria.live.activity.MainActivity;
import com.dorvoria.live.adapter.MainFootballAdapter;
import com.dorvoria.live.model.FootballHomeItem;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Reader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import app.network.UserSession;
import backend.BackendServer;
import host.Screens;

/** The home feed of MainActivity's first tab, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest {
    private BackendServer server;
    private String base;
    /**
     * Package-private and set by openHome or by a test that launches the screen itself; home()
     * reads it.
     */
    MainActivity activity;

    /** The stand-in backend on a copy of its data with some home settings changed (the project's data stays as it is). */
    static BackendServer backend(Consumer<JsonObject> edit) throws Exception {
        JsonObject data;
        // The path is relative to the working directory the tests run in.
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/backend/data/backend.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        // The edit changes only this parsed copy; what gets written is the temp file below.
        edit.accept(data);
        File file = File.createTempFile("home", ".json");
        // Removed when the JVM exits, not when the server stops.
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.quiet", "true");
        BackendServer server = BackendServer.start(0, file);
        // Set only after start, because the URL comes from the running server; the failed-load
        // test shows the app takes its API base from this property.
        System.setProperty("sportsapi.base_url", server.baseUrl());
        return server;
    }

    @Before
    public void setUp() throws Exception {
        UserSession.getInstance().setToken("");
        // Captured before backend() overwrites the property, so tearDown can restore it.
        base = System.getProperty("sportsapi.base_url");
        // sortList in an order of its own, with a key the app does not know and without the two form cards
        server = backend(data -> {
            JsonArray sort = new JsonArray();
            for (String key : new String[]{"specialAreas", "hotMatches", "leagueScoreboard", "notASection", "matchLiveStatistics",
                    "matchLive", "bannerList", "centerImage", "hotLeagues"}) {
                sort.add(key);
            }
            data.getAsJsonObject("home").add("sort", sort);
        });
    }

    /** Stops the backend and gives the base URL setting back its value from before. */
    static void stop(BackendServer server, String base) {
        server.stop();
        // Null means the property was unset before, so it is cleared; System.setProperty would
        // throw on a null value.
        if (base == null) {
            System.clearProperty("sportsapi.base_url");
        } else {
            System.setProperty("sportsapi.base_url", base);
        }
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        stop(server, base);
    }

    /** Starts the app's main screen and waits for tab 0, the home, to show its feed. */
    RecyclerView openHome() throws Exception {
        activity = Screens.launch(MainActivity.class, new Intent());
        // Waits until the fragment has a view and the adapter holds at least one row.
        assertTrue(Screens.waitUntil(() -> home() != null && list().getAdapter().getItemCount() > 0));
        return list();
    }

    MainHomeFragment home() {
        MainHomeFragment home = (MainHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("MainHomeFragment");
        // Returns null until the fragment has its view, so wait conditions can test home() != null
        // before list(); list() itself throws a NullPointerException if called earlier.
        return home != null && home.getView() != null ? home : null;
    }

    RecyclerView list() {
        return home().getView().findViewById(R.id.rv_main);
    }

    private List<FootballHomeItem> items() {
        // recentFormOfASideWithNoGamesShowsEmptyBars adds to this list and then notifies the
        // adapter.
        return ((MainFootballAdapter) list().getAdapter()).getData();
    }

    private List<Integer> types() {
        // Item type codes in adapter order; the paging test compares them with firstPage.
        return items().stream().map(FootballHomeItem::getItemType).collect(Collectors.toList());
    }

    private int newsRows() {
        // Type 5 rows are the news items, the only rows that paging adds.
        return Collections.frequency(types(), 5);
    }

    /** Scrolls the feed to the first row of the type and returns its view. */
    private View row(int type) throws Exception {
        // The type must be in the feed: indexOf gives -1 otherwise and the wait below fails.
        int position = types().indexOf(type);
        list().scrollToPosition(position);
        // scrollToPosition only takes effect at the next layout, so this waits for the holder to
        // exist.
        assertTrue(Screens.waitUntil(() -> list().findViewHolderForAdapterPosition(position) != null));
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger drag on the view from one height to another. */
    private void drag(View view, float from, float to) {
        // One gesture at x 300: DOWN at from, ten MOVE events each a tenth of the way and 10 ms
        // apart, then UP at to 110 ms after the start; drag(v, 1000, 200) moves the finger through
        // 920, 840 and so on down to 200.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 300, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 300, to, 0));
    }

    private void scrollToEnd(View refresh) {
        // Swipes up from 1000 to 200 until the list cannot scroll further down, capped at 20
        // swipes so a list that never reaches its end cannot loop forever.
        for (int i = 0; i < 20 && list().canScrollVertically(1); i++) {
            drag(refresh, 1000, 200);
        }
    }

    @Test
    public void feedFollowsSortListPagesToTheEndAndRefreshes() throws Exception {
        RecyclerView list = openHome();
        // The eleven rows before the news follow the sortList order, some sections adding a title
        // row of type 6; indexes 11 to 15 are the first page's five news rows.
        List<Integer> firstPage = Arrays.asList(2, 1, 6, 10, 6, 7, 12, 0, 3, 4, 11, 5, 5, 5, 5, 5);
        assertEquals(firstPage, types());
        assertEquals("联赛积分榜", items().get(2).getTitle());
        assertEquals(activity.getString(R.string.live_list), items().get(4).getTitle());
        assertEquals(activity.getString(R.string.fast_news), items().get(10).getTitle());
        assertTrue(Screens.texts(list).contains("英超专区"));
        // the hot matches bound again: a live one blinks once
        RecyclerView hot = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_hot_matches);
        assertEquals(0, Screens.animatorsLeftByBindingAgain(hot));

        // scrolling to the end loads the next page until nextPage is -1 (16 news, 5 a page)
        View refresh = home().getView().findViewById(R.id.srl_main);
        String noMore = activity.getString(R.string.no_more_data);
        int loads = 0;
        // Each pass reaches the end and waits for more news or the no-more toast; 16 news take
        // three loads past the first page (10, 15, then 16 rows), and loads caps the passes at 8.
        while (!noMore.equals(ShadowToast.getTextOfLatestToast()) && loads++ < 8) {
            int rows = newsRows();
            scrollToEnd(refresh);
            assertTrue(Screens.waitUntil(() -> newsRows() > rows || noMore.equals(ShadowToast.getTextOfLatestToast())));
        }
        assertEquals(16, newsRows());
        // past the end no request is made: reaching the end again only repeats the toast
        int toasts = ShadowToast.shownToastCount();
        drag(refresh, 200, 600);
        scrollToEnd(refresh);
        assertTrue(Screens.waitUntil(() -> ShadowToast.shownToastCount() > toasts));
        // Gives any page request time to land before checking the count is still 16.
        Screens.run(300);
        assertEquals(16, newsRows());
        // Paging leaves the rows before the news, indexes 0 to 10, as they were.
        assertEquals(firstPage.subList(0, 11), types().subList(0, 11));

        // pulling down at the top reloads page 1
        list.scrollToPosition(0);
        // A downward drag only refreshes once the list is at its top, so this waits until it
        // cannot scroll up.
        assertTrue(Screens.waitUntil(() -> !list.canScrollVertically(-1)));
        drag(refresh, 300, 900);
        // The reload replaces the paged news with page 1's five rows.
        assertTrue(Screens.waitUntil(() -> newsRows() == 5));
        assertEquals(firstPage, types());
    }

    @Test
    public void cardsRouteThroughUrlRouter() throws Exception {
        openHome();
        // a special area: mojiety://league?league_id=1 goes through ARouter
        ((RecyclerView) row(2).findViewById(R.id.rv_special_area)).getChildAt(0).performClick();
        Intent next = started();
        assertEquals(FootballLeagueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("league_id"));

        // a scoreboard tab switches the table to that league, whose team rows route too
        View board = row(10);
        // The scoreboard item's beans, read to know each league's first team.
        List<LeagueScoreboardBean> boards = items().get(types().indexOf(10)).getLeagueScoreboard();
        ((RecyclerView) board.findViewById(R.id.rv_football_league_scoreboard)).getChildAt(1).performClick();
        // Tapping child 1, the second league's tab, must show that league's first team and no
        // longer the first league's.
        assertTrue(Screens.waitUntil(() -> Screens.texts(board).contains(boards.get(1).getTeamList().get(0).getName())));
        assertFalse(Screens.texts(board).contains(boards.get(0).getTeamList().get(0).getName()));
        // bound again, as when the next page loads, the card keeps showing the chosen league's table
        list().getAdapter().notifyItemChanged(types().indexOf(10));
        // Lets the rebind run before the row is looked up again.
        Screens.run(300);
        View again = row(10);
        // The texts double as the failure message.
        assertTrue(Screens.texts(again), Screens.texts(again).contains(boards.get(1).getTeamList().get(0).getName()));
        ((ViewGroup) again.findViewById(R.id.listView)).getChildAt(0).performClick();
        // The team row's router ends in its league id, so stripping the prefix gives the expected
        // extra.
        assertEquals(boards.get(1).getTeamList().get(0).getRouter().replace("mojiety://league?league_id=", ""),
                started().getStringExtra("league_id"));
    }

    @Test
    public void recentFormOfASideWithNoGamesShowsEmptyBars() throws Exception {
        openHome();
        // Type 9 is a form card the edited sort list leaves out, so the test builds one by hand.
        FootballHomeItem form = new FootballHomeItem(9);
        // The away side has 0 wins, draws and losses; the home side 3, 1 and 2.
        form.setRecentMatchesData(new Gson().fromJson("{\"tagDesc\":\"近期战绩\",\"matchDesc\":\"曼城 VS 新军\","
                + "\"win\":{\"homeNum\":3,\"awayNum\":0},\"draw\":{\"homeNum\":1,\"awayNum\":0},\"loss\":{\"homeNum\":2,\"awayNum\":0}}",
                RecentMatchesDataBean.class));
        items().add(0, form);
        list().getAdapter().notifyItemInserted(0);
        View card = row(9);
        // With no away games the away win bar is 0 wide, while 3 home wins make a wider bar than 1
        // home draw.
        assertEquals(0, card.findViewById(R.id.view_away_win).getLayoutParams().width);
        assertTrue(card.findViewById(R.id.view_home_win).getLayoutParams().width > card.findViewById(R.id.view_home_draw).getLayoutParams().width);
    }

    @Test
    public void failedLoadShowsNetInvalidAndReloadFetches() throws Exception {
        int closed;
        // Binds a free port and closes it again, so the URL below points at a port nothing listens
        // on and every request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Overrides the URL that setUp's backend() set, for this launch only.
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:" + closed + "/");
        activity = Screens.launch(MainActivity.class, new Intent());
        assertTrue(Screens.waitUntil(() -> home() != null && home().getView().findViewById(R.id.ll_no_net).isShown()));
        assertEquals(0, list().getAdapter().getItemCount());

        // Points back at the running server before the reload tap, so the retry succeeds.
        System.setProperty("sportsapi.base_url", server.baseUrl());
        home().getView().findViewById(R.id.tv_reload).performClick();
        assertTrue(Screens.waitUntil(() -> list().getAdapter().getItemCount() > 0));
        assertFalse(home().getView().findViewById(R.id.ll_no_net).isShown());
        // specialAreas leads the sort list, so the first row after the reload is type 2.
        assertEquals(2, (int) types().get(0));
    }
}
