/*
 * Drives the matches tab of MainActivity under Robolectric on a 360x640 dp xhdpi screen. It checks
 * the schedule list and its hot and league pages, paging by pull and by scroll, error and empty
 * states, and following matches. Every test launches MainActivity and reaches a page through
 * openPage, and most then wait in list until the adapter holds rows. Assertions read the list
 * returned by rows and watch its size change as pages arrive, so they rely on it being the list
 * the adapter updates. Backend.answering pins one JSON reply until its server is shut down, and
 * the sportsapi.base_url property points the app at an unreachable port.
 */
package com.dorvoria.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballDetailActivity;
import com.dorvoria.live.activity.LoginActivity;
import com.dorvoria.live.activity.MainActivity;
import com.dorvoria.live.model.MatchScheduleItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import adapter.holder.QuickAdapter;
import app.network.UserSession;
import app.session.model.LoginStateEvent;
import host.Backend;
import host.ScreenTest;
import host.Screens;
import okhttp3.mockwebserver.MockWebServer;

/** The matches tab (bottom bar tab 2) with its schedule and hot pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchScheduleTest extends ScreenTest {

    /**
     * Assigned by each test from Screens.launch; assertColor resolves colors through it, so it
     * must be set before that helper runs.
     */
    private MainActivity main;

    /** MainActivity past its splash, switched to tab 2 by a tap on the bottom bar, then to the page whose title is tapped. */
    static Fragment openPage(MainActivity main, int page) throws Exception {
        // The tab is tapped like a user would tap it, and the 100 ms run lets the switch finish
        // before the fragment is looked up by its tag.
        Screens.tapTab(main, 2);
        Screens.run(100);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("MainMatchFragment");
        // Page indices map to titles in this order: 0 schedule, 1 hot, 2 league. Any other index
        // throws ArrayIndexOutOfBoundsException.
        int[] titles = {R.string.match_schedule, R.string.match_hot, R.string.match_league};
        // The title is found by its text inside the indicator and clicked, rather than setting the
        // pager item directly.
        Screens.withText(tab.getView().findViewById(R.id.mi_match), main.getString(titles[page])).performClick();
        Screens.run(100);
        ViewPager pager = tab.getView().findViewById(R.id.vp_match);
        // Callers read this fragment's view, so they rely on getItem returning the instance the
        // pager is showing.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** The row shown for an adapter position, scrolled into view. */
    public static View row(RecyclerView rv, int position) throws Exception {
        // scrollToPosition only requests a layout, and the run lets it happen;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
        // reading itemView would then throw NullPointerException.
        rv.scrollToPosition(position);
        Screens.run(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pulling the refresh layout down by 600 px. */
    public static void pull(View layout) throws Exception {
        // The 300 ms wait lets earlier work settle before the gesture starts.
        Screens.run(300);
        // All events share one time t and the horizontal middle of the layout.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        // Moves go from y 130 to 700 in 30 px steps, 20 moves, continuing the drag that begins at
        // y 100.
        for (int y = 130; y <= 700; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Releases at the point of the last move.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 700, 0));
    }

    /** The page's list, once it has rows. */
    private static RecyclerView list(Fragment page) throws Exception {
        RecyclerView rv = page.getView().findViewById(R.id.rvMainSchedule);
        // Fails the test if waitUntil gives up before the adapter has any row.
        assertTrue(Screens.waitUntil(() -> !rows(rv).isEmpty()));
        return rv;
    }

    @SuppressWarnings("unchecked")
    private static List<MatchScheduleItem> rows(RecyclerView rv) {
        // The cast to QuickAdapter of MatchScheduleItem is unchecked, which is what the
        // SuppressWarnings covers.
        return ((QuickAdapter<MatchScheduleItem, ?>) rv.getAdapter()).getData();
    }

    /** Days ascend, each with one header row ahead of its matches. */
    private static void assertOneHeaderPerDay(List<MatchScheduleItem> rows) {
        // Item type 0 is a day header and any other type is a match. Each header must sort after
        // the previous header's date under String.compareTo, so a repeated day fails. Each match
        // must carry the date of the header above it.
        String day = "";
        for (MatchScheduleItem row : rows) {
            if (row.getItemType() == 0) {
                assertTrue(row.getDate() + " after " + day, row.getDate().compareTo(day) > 0);
                day = row.getDate();
            } else {
                assertEquals(day, row.getDate());
            }
        }
    }

    /**
     * Returns the position of the first match row (type 1) with this match_status, skipping
     * headers. The tests use 0 for upcoming, 1 for live and 2 for finished, matching their own
     * variable names.
     */
    private static int firstWithStatus(List<MatchScheduleItem> rows, int status) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getItemType() == 1 && rows.get(i).getMatchData().getMatch_status() == status) {
                return i;
            }
        }
        // An AssertionError makes a missing status a test failure rather than a later bad-index
        // error.
        throw new AssertionError("no match with status " + status);
    }

    private void assertColor(int res, View row, int id) {
        // Compares the resolved color resource with the TextView's current text color, so the
        // check follows whatever the resource defines.
        assertEquals(ContextCompat.getColor(main, res), ((TextView) row.findViewById(id)).getCurrentTextColor());
    }

    @Test
    public void scheduleShowsDaysAndStatusesScrollsToTheFirstOpenMatchOpensItAndHotIsASubset() throws Exception {
        main = Screens.launch(MainActivity.class, new Intent());
        RecyclerView rv = list(openPage(main, 0));
        List<MatchScheduleItem> rows = rows(rv);
        assertOneHeaderPerDay(rows);
        // The header label for the current day must be among the texts on screen.
        assertTrue(Screens.texts(rv).contains("今天"));

        // The reload leaves the first match that is not finished on screen, below the rows before it.
        int firstOpen = 0;
        // Steps past headers and finished matches (status 2) to the first row that is neither.
        while (rows.get(firstOpen).getItemType() == 0 || rows.get(firstOpen).getMatchData().getMatch_status() == 2) {
            firstOpen++;
        }
        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
        // A first visible position above 0 shows the load scrolled the list rather than leaving it
        // at the top. The next two checks keep firstOpen wholly on screen.
        assertTrue(manager.findFirstVisibleItemPosition() > 0);
        assertTrue(firstOpen >= manager.findFirstCompletelyVisibleItemPosition());
        assertTrue(firstOpen <= manager.findLastCompletelyVisibleItemPosition());

        // The live badge blinks by an endless animation, which Robolectric cuts short: only its showing is read.
        View live = row(rv, firstWithStatus(rows, 1));
        // A live row shows its status and host score in the focus color, shows the live icon and
        // hides the follow button.
        assertColor(R.color.color_focus_tab, live, R.id.tv_status);
        assertColor(R.color.color_focus_tab, live, R.id.tv_host_score);
        assertTrue(live.findViewById(R.id.iv_live_now).isShown());
        assertFalse(live.findViewById(R.id.tv_info).isShown());
        // Rebinding the list must leave no animators running from a live row.
        assertEquals("a live row bound again blinks once", 0, Screens.animatorsLeftByBindingAgain(rv));
        View finished = row(rv, firstWithStatus(rows, 2));
        // A finished row uses grey for its status and dark grey for its scores, and shows neither
        // the live icon nor the follow button.
        assertColor(R.color.color_808080, finished, R.id.tv_status);
        assertColor(R.color.color_333333, finished, R.id.tv_away_score);
        assertFalse(finished.findViewById(R.id.iv_live_now).isShown());
        assertFalse(finished.findViewById(R.id.tv_info).isShown());
        int upcoming = firstWithStatus(rows, 0);
        View notStarted = row(rv, upcoming);
        // An upcoming row shows the follow button and hides the score.
        assertTrue(notStarted.findViewById(R.id.tv_info).isShown());
        assertFalse(notStarted.findViewById(R.id.tv_host_score).isShown());

        // Clicking an upcoming row starts FootballDetailActivity. getNextStartedActivity reads the
        // intent Robolectric recorded, and its match_id extra must be that row's id.
        notStarted.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FootballDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(rows.get(upcoming).getMatchData().getMatch_id(), next.getStringExtra("match_id"));

        // Headers are keyed by date and matches by match_id, so the subset check covers both kinds
        // of row.
        List<String> all = new ArrayList<>();
        for (MatchScheduleItem row : rows) {
            all.add(row.getItemType() == 1 ? row.getMatchData().getMatch_id() : row.getDate());
        }
        // The hot page is opened on the same activity. Each of its rows must appear in the
        // schedule, and the strict size check rules out the two lists being equal.
        List<MatchScheduleItem> hot = rows(list(openPage(main, 1)));
        for (MatchScheduleItem row : hot) {
            assertTrue(all.contains(row.getItemType() == 1 ? row.getMatchData().getMatch_id() : row.getDate()));
        }
        assertTrue(hot.size() < rows.size());
    }

    @Test
    public void pullLoadsEarlierDaysScrollLoadsLaterDaysAndTheIconReloads() throws Exception {
        main = Screens.launch(MainActivity.class, new Intent());
        Fragment page = openPage(main, 0);
        RecyclerView rv = list(page);
        List<MatchScheduleItem> rows = rows(rv);
        // Row count after the first load; the refresh icon at the end must bring the list back to
        // this size.
        int reloaded = rows.size();
        String noEarlier = main.getString(R.string.content_no_refresh);
        String noLater = main.getString(R.string.content_no_more);

        int pages = 0;
        // Pulls until a pull adds nothing, at most 10 times; before starts at 0 so the loop is
        // entered. For example, sizes 20, 28, 35, 35 take three passes: 20 to 28, 28 to 35, then
        // 35 to 35 stops the loop with pages at 3.
        for (int before = 0; before != rows.size() && pages < 10; pages++) {
            before = rows.size();
            String first = rows.get(0).getDate();
            rv.scrollToPosition(0);
            pull(page.getView().findViewById(R.id.srlSchedule));
            // The lambda needs an effectively final copy of before, which is reassigned on each
            // pass.
            int sent = before;
            // Waits for more rows, or for the toast saying there are no earlier days.
            assertTrue(Screens.waitUntil(() -> rows.size() > sent || noEarlier.equals(ShadowToast.getTextOfLatestToast())));
            // The list's first date may only move earlier or stay the same.
            assertTrue(rows.get(0).getDate().compareTo(first) <= 0);
        }
        // pages above 2 means at least two pulls added rows before the one that added nothing.
        assertTrue("earlier days came before the end", pages > 2);
        assertEquals(noEarlier, ShadowToast.getTextOfLatestToast());
        assertOneHeaderPerDay(rows);

        TextView footer = null;
        pages = 0;
        // The same stop rule, now loading later days by scrolling. before - 1 is a valid index
        // because list() waited for rows.
        for (int before = 0; before != rows.size() && pages < 10; pages++) {
            before = rows.size();
            String last = rows.get(before - 1).getDate();
            // Scrolls far past the bottom, which shows the footer and starts the next load.
            rv.scrollBy(0, 100000);
            footer = page.getView().findViewById(R.id.tvFooter);
            // The footer already shows the loading text before the reply arrives.
            assertEquals(main.getString(R.string.loading_content_by_date), footer.getText().toString());
            assertTrue(footer.isShown());
            int sent = before;
            assertTrue(Screens.waitUntil(() -> rows.size() > sent || noLater.equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(rows.get(rows.size() - 1).getDate().compareTo(last) >= 0);
        }
        assertTrue("later days came before the end", pages > 2);
        assertEquals(noLater, ShadowToast.getTextOfLatestToast());
        // footer is the view found on the last pass; after the no-more toast it must be GONE.
        assertEquals(View.GONE, footer.getVisibility());
        assertOneHeaderPerDay(rows);

        // The refresh icon reloads from the start, and the list shrinks back to its first-load
        // size.
        page.getView().findViewById(R.id.ivRefresh).performClick();
        assertTrue(Screens.waitUntil(() -> rows.size() == reloaded));
        assertOneHeaderPerDay(rows);
    }

    /** Earlier matches on the day the list starts with come under that day's one header, ahead of its other matches. */
    @Test
    public void earlierMatchesOfTheFirstDayComeUnderItsHeader() throws Exception {
        main = Screens.launch(MainActivity.class, new Intent());
        Fragment page = openPage(main, 0);
        List<MatchScheduleItem> rows = rows(list(page));
        int before = rows.size();
        // The pinned reply holds one finished match, id 3999, dated on the list's first day, so
        // the earlier-days pull returns a day that is already shown.
        MockWebServer server = Backend.answering("{\"code\":0,\"msg\":\"\",\"resp\":[{\"date\":\"" + rows.get(0).getDate()
                + "\",\"date_desc\":\"\",\"data\":[{\"match_id\":\"3999\",\"match_status\":2,\"host_name\":\"甲\",\"away_name\":\"乙\"}]}]}");
        try {
            // list(page) waits for rows again, so the pull starts on a loaded list.
            list(page).scrollToPosition(0);
            pull(page.getView().findViewById(R.id.srlSchedule));
            assertTrue(Screens.waitUntil(() -> rows.size() > before));
        } finally {
            // Shut down in finally, so the pinned reply is stopped even when a wait fails.
            server.shutdown();
        }
        // Exactly one row is added, not a header plus a match, and the match lands at index 1,
        // straight under the first day's header at index 0.
        assertEquals(before + 1, rows.size());
        assertOneHeaderPerDay(rows);
        assertEquals("3999", rows.get(1).getMatchData().getMatch_id());
    }

    @Test
    public void networkErrorShowsNetInvalidAndReloadTriesAgain() throws Exception {
        // Points the base URL at port 9 on loopback before launch, so the first load fails and the
        // no-net view is shown.
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:9/");
        main = Screens.launch(MainActivity.class, new Intent());
        Fragment page = openPage(main, 0);
        View noNet = page.getView().findViewById(R.id.ll_no_net);
        assertTrue(Screens.waitUntil(noNet::isShown));

        // The backend is started before the reload tap so that the retry succeeds; list() then
        // waits for rows.
        Backend.start();
        page.getView().findViewById(R.id.tv_reload).performClick();
        list(page);
        assertFalse(noNet.isShown());
    }

    @Test
    public void emptyFirstPagesShowNoData() throws Exception {
        // While this server runs, every request gets an empty resp array, so both the schedule
        // page (0) and the league page (2) must show their no-data view.
        MockWebServer server = Backend.answering("{\"code\":0,\"msg\":\"\",\"resp\":[]}");
        try {
            main = Screens.launch(MainActivity.class, new Intent());
            View schedule = openPage(main, 0).getView();
            assertTrue(Screens.waitUntil(() -> schedule.findViewById(R.id.ll_no_data).isShown()));
            View leagues = openPage(main, 2).getView();
            assertTrue(Screens.waitUntil(() -> leagues.findViewById(R.id.ll_no_data).isShown()));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void followWhenLoggedOutOpensLoginAndSendsNothing() throws Exception {
        main = Screens.launch(MainActivity.class, new Intent());
        RecyclerView rv = list(openPage(main, 0));
        // Toasts are cleared so the null check below sees only what follows the tap.
        ShadowToast.reset();

        // tv_info on an upcoming row is the follow button; with no session it opens LoginActivity.
        row(rv, firstWithStatus(rows(rv), 0)).findViewById(R.id.tv_info).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // 1.5 s of run time gives any request that was sent time to answer with a toast.
        Screens.run(1500);
        assertNull("no collect_match answer", ShadowToast.getTextOfLatestToast());
    }

    /** The row's follow button, the match screen's star (CollectEvent) and login/logout (LoginStateEvent) keep one state. */
    @Test
    public void followTogglesThroughTheServerAndTheEventsKeepTheRowInStep() throws Exception {
        // Screens.login returns the session token, which is kept to restore the login later in
        // this test.
        String token = Screens.login("13900000601");
        main = Screens.launch(MainActivity.class, new Intent());
        RecyclerView rv = list(openPage(main, 0));
        List<MatchScheduleItem> rows = rows(rv);
        int position = firstWithStatus(rows, 0);
        // tv_info's selected state mirrors whether the match is followed; the match starts
        // unfollowed.
        assertFalse(row(rv, position).findViewById(R.id.tv_info).isSelected());

        row(rv, position).findViewById(R.id.tv_info).performClick();
        // The follow request's success toast must arrive before the selected state is read.
        assertTrue(Screens.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(row(rv, position).findViewById(R.id.tv_info).isSelected());
        row(rv, position).findViewById(R.id.tv_info).performClick();
        assertTrue(Screens.waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(row(rv, position).findViewById(R.id.tv_info).isSelected());

        // Opens the match screen, which Screens.follow returns; its star drives the same follow
        // state.
        row(rv, position).performClick();
        View star = Screens.follow(main).findViewById(R.id.iv_collect);
        assertTrue(Screens.waitUntil(star::isShown));
        star.performClick();
        assertTrue(Screens.waitUntil(star::isSelected));
        // Following from the star updates this row with no tap on the row itself.
        assertTrue(row(rv, position).findViewById(R.id.tv_info).isSelected());

        // Clearing the token and posting a logged-out event must reset care to 0 on the row's
        // data. Restoring the token and posting logged-in must bring care back to 1.
        UserSession.getInstance().setToken("");
        EventBus.getDefault().post(new LoginStateEvent(false));
        assertTrue(Screens.waitUntil(() -> rows.get(position).getMatchData().getCare() == 0));
        assertFalse(row(rv, position).findViewById(R.id.tv_info).isSelected());
        UserSession.getInstance().setToken(token);
        EventBus.getDefault().post(new LoginStateEvent(true));
        assertTrue(Screens.waitUntil(() -> rows.get(position).getMatchData().getCare() == 1));
        assertTrue(row(rv, position).findViewById(R.id.tv_info).isSelected());

        // Unfollowing from the star clears the row as well.
        star.performClick();
        assertTrue(Screens.waitUntil(() -> !star.isSelected()));
        assertFalse(row(rv, position).findViewById(R.id.tv_info).isSelected());
    }
}
