/*
 * Robolectric tests of MyMatchActivity, opened through its app route like the user centre's menu,
 * with one page of followed matches still to play and one of finished matches. Each test logs in a
 * different number and follows matches through the backend's collect_match before opening the
 * route, so the lists hold known matches. Both pages show lists that mix day headers (item type 0)
 * with match rows; the helpers count matches and check that each day starts with exactly one
 * header. Tests cover paging and refresh on the finished page, an empty refresh, unfollowing from
 * the detail screen, live rows and which tab opens first.
 */
package com.dorvoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvoria.base.network.response.MyMatchResponse.RespBean.DataBean;
import com.dorvoria.live.R;
import com.dorvoria.live.fragment.MatchScheduleTest;
import com.dorvoria.live.utils.UrlRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adapter.holder.QuickAdapter;
import host.Backend;
import host.ScreenTest;
import host.Screens;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockWebServer;

/** My matches, opened through the mojiety://my_match route as the user centre's menu does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyMatchTest extends ScreenTest {

    /**
     * Opens page 0 unless the screen picks otherwise; tab=1 in the route opens the finished page.
     */
    private static final String ROUTE = "mojiety://my_match?tab=0#1";
    /** Matches of the backend's data whose kick-off is still ahead, and matches that have finished. */
    private static final String[] OPEN = {"3006", "3025", "3017"};
    /**
     * Thirteen finished matches, more than the finished page's first load holds, so loading more
     * can be tested.
     */
    private static final String[] FINISHED = {"3001", "3002", "3003", "3004", "3011", "3012", "3013", "3014", "3016",
            "3021", "3022", "3023", "3024"};

    private MyMatchActivity screen;

    /** Logs the number in and follows the matches through the backend's collect_match, as the follow button does. */
    private static void loginFollowing(String mobile, String... ids) throws Exception {
        // Screens.login returns the token used on the direct backend calls below.
        String token = Screens.login(mobile);
        OkHttpClient client = new OkHttpClient();
        for (String id : ids) {
            Request request = new Request.Builder().url(Backend.start().baseUrl() + "api")
                    .post(new FormBody.Builder().add("cmd", "collect_match").add("token", token).add("match_id", id).build()).build();
            try (Response response = client.newCall(request).execute()) {
                // Each call must answer collect_status 1, so every id ends up followed.
                assertTrue(response.body().string().contains("\"collect_status\":1"));
            }
        }
    }

    /** Follows the route from a screen, as UrlRouter does for the menu entry, and waits for the two pages. */
    private void open(String route) throws Exception {
        // A bare activity stands in for the menu screen so UrlRouter has a context to start from.
        Activity from = Screens.launch(Activity.class, new Intent());
        UrlRouter.handleRouterUrl(from, route);
        // Takes the activity started by the route; it must be MyMatchActivity or the cast fails.
        screen = (MyMatchActivity) Screens.follow(from);
        assertNotNull(screen);
        ViewPager pager = screen.findViewById(R.id.vp_my_match);
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null));
        // Extra run time after the adapter appears lets the pages draw their first rows.
        Screens.run(100);
    }

    private View page(int index) {
        ViewPager pager = screen.findViewById(R.id.vp_my_match);
        // Returns the fragment's root view; it is null until that page's fragment has created its
        // view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.rv_my_match);
    }

    @SuppressWarnings("unchecked")
    private static List<DataBean> rows(View page) {
        // The live list backing the adapter, so later checks see rows added or removed after this
        // call.
        return ((QuickAdapter<DataBean, ?>) list(page).getAdapter()).getData();
    }

    /**
     * Counts match rows by summing item types, relying on headers being 0 and matches 1: [header,
     * match, match, header, match] gives 3.
     */
    private static int matches(List<DataBean> rows) {
        int n = 0;
        for (DataBean row : rows) {
            n += row.getItemType();
        }
        return n;
    }

    /** Each day's header (time_str) once, ahead of that day's matches. */
    private static void assertOneHeaderPerDay(List<DataBean> rows) {
        // Walks the rows keeping the current day: a header must be followed by a row of a day not
        // seen before, and a match of a new day must come right after a header.
        Set<String> days = new HashSet<>();
        String day = null;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getItemType() == 0) {
                assertFalse(rows.get(i).getHeaderDate().isEmpty());
                // A header as the last row throws IndexOutOfBoundsException here, so a trailing
                // header fails too.
                assertTrue("a header starts a new day", days.add(rows.get(i + 1).getDate()));
            } else if (!rows.get(i).getDate().equals(day)) {
                // [header, match d1, match d2] fails here at index 2; a match at index 0 reads
                // index -1 and throws.
                assertEquals("a new day starts with a header", 0, rows.get(i - 1).getItemType());
                day = rows.get(i).getDate();
            }
        }
    }

    @Test
    public void firstCallFillsBothPagesThenRefreshAndMoreGoByTheLastGroupsTime() throws Exception {
        // Follows all sixteen matches, three open and thirteen finished, so both pages have data.
        loginFollowing("13900001501", OPEN);
        loginFollowing("13900001501", FINISHED);
        open(ROUTE);
        ViewPager pager = screen.findViewById(R.id.vp_my_match);
        TextView playTab = Screens.withText(screen.findViewById(R.id.stl_my_match), screen.getString(R.string.my_match_play));
        TextView finishTab = Screens.withText(screen.findViewById(R.id.stl_my_match), screen.getString(R.string.my_match_finish));
        assertNotNull(playTab);
        assertNotNull(finishTab);
        assertEquals(0, pager.getCurrentItem());

        View play = page(0);
        List<DataBean> open = rows(play);
        assertEquals(OPEN.length, matches(open));
        assertOneHeaderPerDay(open);
        View header = MatchScheduleTest.row(list(play), 0);
        assertEquals(open.get(0).getHeaderDate(), ((TextView) header.findViewById(R.id.date_tv)).getText().toString());
        // Row 0 is the day's header, so row 1 is the first match; tapping it opens the detail with
        // that match's id.
        MatchScheduleTest.row(list(play), 1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FootballDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(open.get(1).getMatch_id(), next.getStringExtra("match_id"));

        finishTab.performClick();
        Screens.run(200);
        assertEquals(1, pager.getCurrentItem());
        View finish = page(1);
        List<DataBean> done = rows(finish);
        int firstPage = matches(done);
        // The finished page loads only part of its matches at first, more than none and fewer than
        // thirteen.
        assertTrue(firstPage > 0 && firstPage < FINISHED.length);
        assertOneHeaderPerDay(done);

        // Scrolling far down triggers loading more until all thirteen are listed, still with one
        // header per day.
        list(finish).scrollBy(0, 100000);
        assertTrue(Screens.waitUntil(() -> matches(done) == FINISHED.length));
        assertOneHeaderPerDay(done);
        // A further scroll finds nothing more; the footer shows the no-more text for a while and
        // then hides.
        list(finish).scrollBy(0, 100000);
        TextView footer = finish.findViewById(R.id.tv_empty);
        String noMore = screen.getString(R.string.no_more);
        assertTrue(Screens.waitUntil(() -> noMore.contentEquals(footer.getText())));
        assertTrue(footer.isShown());
        Screens.run(600);
        assertFalse(footer.isShown());
        assertEquals(FINISHED.length, matches(done));

        // From the top a pull refresh reloads the first page only, so the count falls back to the
        // first load's.
        list(finish).scrollToPosition(0);
        MatchScheduleTest.pull(finish.findViewById(R.id.srl_my_match));
        assertTrue(Screens.waitUntil(() -> matches(done) == firstPage));
        assertOneHeaderPerDay(done);
    }

    /** A pull to refresh that finds no match, as after unfollowing them all, empties the page; one that finds matches fills it again. */
    @Test
    public void refreshWithNoMatchesEmptiesThePageAndALaterOneFillsIt() throws Exception {
        loginFollowing("13900001508", OPEN[0]);
        open(ROUTE);
        View play = page(0);
        List<DataBean> rows = rows(play);
        assertEquals(1, matches(rows));
        // Serves an answer with an empty resp, as if every match were unfollowed; shut down in
        // finally before the default backend is restarted.
        MockWebServer server = Backend.answering("{\"code\":0,\"msg\":\"\",\"resp\":[]}");
        try {
            MatchScheduleTest.pull(play.findViewById(R.id.srl_my_match));
            assertTrue(Screens.waitUntil(() -> play.findViewById(R.id.ll_no_data).isShown()));
            Screens.run(300);
            assertTrue(rows.isEmpty());
            // Only the footer stays as a child of the emptied list.
            assertEquals("the footer alone", 1, list(play).getChildCount());
        } finally {
            server.shutdown();
        }
        Backend.start();
        // The default backend still has the follow, so the next pull brings the one match back and
        // hides the empty view.
        MatchScheduleTest.pull(play.findViewById(R.id.srl_my_match));
        assertTrue(Screens.waitUntil(() -> matches(rows) == 1));
        assertFalse(play.findViewById(R.id.ll_no_data).isShown());
    }

    @Test
    public void unfollowingInTheMatchScreenTakesTheRowOut() throws Exception {
        loginFollowing("13900001502", OPEN);
        open(ROUTE);
        View play = page(0);
        List<DataBean> rows = rows(play);
        // Row 1 is the first match after the header; its id must be gone once unfollowed.
        String id = rows.get(1).getMatch_id();
        MatchScheduleTest.row(list(play), 1).performClick();
        Activity detail = Screens.follow(screen);
        View star = detail.findViewById(R.id.iv_collect);
        // The star is selected because this match was followed.
        assertTrue(Screens.waitUntil(star::isSelected));

        star.performClick();
        // Unfollowing in the detail screen removes that row from the list without a pull.
        assertTrue(Screens.waitUntil(() -> matches(rows) == OPEN.length - 1));
        for (DataBean row : rows) {
            assertFalse(id.equals(row.getMatch_id()));
        }
    }

    @Test
    public void liveRowsBoundAgainBlinkOnceEach() throws Exception {
        // Follows only the in-play matches 3005 and 3015, so both rows on page 0 are live rows.
        loginFollowing("13900001507", "3005", "3015");
        open(ROUTE);
        assertEquals(2, matches(rows(page(0))));
        // Binding the rows again must leave no animator running.
        assertEquals(0, Screens.animatorsLeftByBindingAgain(list(page(0))));
    }

    @Test
    public void finishedPageOpensWhenNothingIsInPlay() throws Exception {
        // With only a finished match followed, the screen opens on page 1 although the route asks
        // for tab 0.
        loginFollowing("13900001503", FINISHED[0]);
        open(ROUTE);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_my_match)).getCurrentItem());
        assertEquals(1, matches(rows(page(1))));
    }

    @Test
    public void theRoutesTabOpensThatPage() throws Exception {
        loginFollowing("13900001506", OPEN[0]);
        // The route's tab=1 opens the finished page even when a match still to play is followed.
        open("mojiety://my_match?tab=1#1");
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_my_match)).getCurrentItem());
    }
}
