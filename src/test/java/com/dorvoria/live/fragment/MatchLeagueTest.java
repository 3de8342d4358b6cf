/*
 * Checks the league directory on page 2 of the main screen's matches tab. openDirectory launches
 * MainActivity, opens that page, and keeps the adapter's data list. Rows come in groups: an area
 * header of item type 0, followed by that area's leagues. scrollToTheEnd loads pages by scrolling
 * until a scroll adds nothing, and the tests then check the whole list, clicks on rows,
 * pull-to-refresh and the network-error view.
 */
package com.dorvoria.live.fragment;

import static com.dorvoria.live.fragment.MatchScheduleTest.openPage;
import static com.dorvoria.live.fragment.MatchScheduleTest.pull;
import static com.dorvoria.live.fragment.MatchScheduleTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballLeagueActivity;
import com.dorvoria.live.activity.MainActivity;
import com.dorvoria.live.model.LeagueItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import adapter.holder.QuickAdapter;
import host.ScreenTest;
import host.Screens;

/** The league directory, page 2 of the matches tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchLeagueTest extends ScreenTest {

    private MainActivity main;
    private Fragment page;
    private RecyclerView rv;
    private List<LeagueItem> rows;

    /**
     * The cast is unchecked because the adapter's generic types are lost at runtime.
     */
    @SuppressWarnings("unchecked")
    private void openDirectory() throws Exception {
        main = Screens.launch(MainActivity.class, new Intent());
        page = openPage(main, 2);
        rv = page.getView().findViewById(R.id.rv_main_league);
        // rows is read again after later loads, so the checks below expect this list to grow as
        // pages arrive.
        rows = ((QuickAdapter<LeagueItem, ?>) rv.getAdapter()).getData();
        assertTrue(Screens.waitUntil(() -> !rows.isEmpty()));
    }

    /** Scrolls to the end until a page adds nothing; returns how many pages came. */
    private int scrollToTheEnd() throws Exception {
        String done = main.getString(R.string.all_data_loaded);
        int pages = 0;
        // Stops once a scroll adds no rows, or after 10 passes. For example, with pages of 20, 40
        // and 60 rows followed by the all-loaded footer, the passes end at sizes 40, 60 and 60, so
        // it returns 3.
        for (int before = 0; before != rows.size() && pages < 10; pages++) {
            before = rows.size();
            rv.scrollBy(0, 100000);
            TextView footer = page.getView().findViewById(R.id.tv_message);
            // The lambda needs an effectively final copy of before.
            int sent = before;
            // Each pass waits until rows grow or the footer reads all_data_loaded.
            assertTrue(Screens.waitUntil(() -> rows.size() > sent || done.contentEquals(footer.getText())));
        }
        return pages;
    }

    @Test
    public void directoryPagesByTheLastAreaAndLeagueUntilAllLoadedAndOpensALeague() throws Exception {
        openDirectory();
        View area = row(rv, 0);
        assertEquals(rows.get(0).getRegion(), ((TextView) area.findViewById(R.id.txt_name)).getText().toString());
        assertFalse(rows.get(0).getRegion().isEmpty());
        View league = row(rv, 1);
        assertEquals(rows.get(1).getAreaLeagues().getName(), ((TextView) league.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(rows.get(1).getAreaLeagues().getLeague_desc_short(), ((TextView) league.findViewById(R.id.league_no)).getText().toString());

        // A count above 1 means at least one page arrived after the first one.
        assertTrue(scrollToTheEnd() > 1);
        TextView footer = page.getView().findViewById(R.id.tv_message);
        assertTrue(footer.isShown());
        assertEquals(main.getString(R.string.all_data_loaded), footer.getText().toString());

        // One header per area, also for an area that goes on over a page break; no league twice.
        List<String> areas = new ArrayList<>();
        List<String> leagues = new ArrayList<>();
        for (LeagueItem row : rows) {
            // Each area gets a single header, even when its leagues continue across a page break.
            // Every league belongs to the latest header, and no league id appears twice.
            if (row.getItemType() == 0) {
                assertFalse(areas.contains(row.getName()));
                areas.add(row.getName());
            } else {
                assertEquals(areas.get(areas.size() - 1), row.getName());
                assertFalse(leagues.contains(row.getAreaLeagues().getLeague_id()));
                leagues.add(row.getAreaLeagues().getLeague_id());
            }
        }
        assertTrue(areas.size() > 1);

        // Reads and discards every intent started so far, so the next check sees only the clicks
        // below.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start-up's permission request goes first
        }
        row(rv, 0).performClick();
        // Clicking an area header starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        int last = rows.size() - 1;
        row(rv, last).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FootballLeagueActivity.class.getName(), next.getComponent().getClassName());
        // The last row is a league, since each area header is followed by its leagues; clicking it
        // passes the league's id as league_id.
        assertEquals(rows.get(last).getAreaLeagues().getLeague_id(), next.getStringExtra("league_id"));
    }

    @Test
    public void pullReloadsTheFirstPage() throws Exception {
        openDirectory();
        int first = rows.size();
        // Row 1 is the first league of the first page, which row 0's area header comes before.
        String firstLeague = rows.get(1).getAreaLeagues().getLeague_id();
        scrollToTheEnd();
        assertTrue(rows.size() > first);

        // The list is scrolled back to the top before the pull, where the refresh gesture applies.
        rv.scrollToPosition(0);
        pull(page.getView().findViewById(R.id.srl_main_league));
        // Waiting for the first page's size, together with the same first league, shows the
        // refresh replaced the list instead of appending to it.
        assertTrue(Screens.waitUntil(() -> rows.size() == first));
        assertEquals(firstLeague, rows.get(1).getAreaLeagues().getLeague_id());
    }

    @Test
    public void networkErrorShowsNetInvalid() throws Exception {
        // The URL is set before launch, so the directory's first call already goes to loopback
        // port 9, where the test expects failure.
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:9/");
        main = Screens.launch(MainActivity.class, new Intent());
        View view = openPage(main, 2).getView();
        assertTrue(Screens.waitUntil(() -> view.findViewById(R.id.ll_no_net).isShown()));
        // The adapter holds at most one item, so no league rows were added.
        assertTrue(((RecyclerView) view.findViewById(R.id.rv_main_league)).getAdapter().getItemCount() <= 1);
    }
}
