/*
 * Opens the match detail screen for fixed match ids with helpers taken from MatchInfoTabTest, then
 * checks the data tab's three sub-pages and the report tab. A test selects a tab by its label with
 * click(), waits for the child fragment through waitFor() and gets its list through rows(), then
 * compares texts, visibilities and measured sizes with the backend data. Rows that route are
 * tapped through opened(), which returns the match_id of the detail screen started. The last two
 * tests switch to edge data or a dead base URL and expect the no-data or no-network views, and
 * head-to-head to load again after Backend.start().
 */
package com.dorvoria.live.fragment;

import static com.dorvoria.live.fragment.MatchInfoTabTest.DEAD;
import static com.dorvoria.live.fragment.MatchInfoTabTest.click;
import static com.dorvoria.live.fragment.MatchInfoTabTest.openTab;
import static com.dorvoria.live.fragment.MatchInfoTabTest.rows;
import static com.dorvoria.live.fragment.MatchInfoTabTest.shown;
import static com.dorvoria.live.fragment.MatchInfoTabTest.useEdgeBackend;
import static com.dorvoria.live.fragment.MatchInfoTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvoria.base.network.response.FootballDetailDataLatestResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FootballDetailLatestAdapter;
import com.dorvoria.live.activity.FootballDetailActivity;
import com.drasalia.utils.DimenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.Backend;
import host.ScreenTest;
import host.Screens;

/** The data tab (recent form, head-to-head, upcoming) and the match report of the match detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchDataTabTest extends ScreenTest {

    /**
     * Throws a ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The count a head-to-head circle stands for: its radius is 20dp plus two per game. */
    static int circleCount(View circle) {
        // Inverts that size: half the measured height, less 13sp and the 20dp base, over 2dp per
        // game, in integer division. At xhdpi and font scale 1 those are 26, 40 and 4 px, so a
        // half height of 78 px gives (78 − 26 − 40) / 4 = 3.
        return (circle.getMeasuredHeight() / 2 - DimenUtils.sp2px(13) - DimenUtils.dp2px(20)) / DimenUtils.dp2px(2);
    }

    /** The match id of the detail screen that the row opened. */
    static String opened(FootballDetailActivity activity, View row) {
        row.performClick();
        // Removes the started intent from the queue, so each call reads only what this click
        // started; a click that starts nothing fails here with a NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FootballDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("match_id");
    }

    @Test
    public void dataTabShowsFormHeadToHeadAndUpcomingWithRoutedRows() throws Exception {
        FootballDetailActivity activity = openTab("3007", "数据");
        RecyclerView latest = rows(waitFor(activity, FootballDetailDataLatestFragment.class), R.id.rv_data_latest);
        // Child 0 is the header holding the title and the per-game badges.
        View head = latest.getChildAt(0);
        String title = text(head, R.id.tv_title);
        assertTrue(title, title.startsWith("阿森纳 近"));
        // Keeps every digit of the title, so the game count must be the only number in it.
        int games = Integer.parseInt(title.replaceAll("\\D", ""));
        // Badges are spread over three frames, and their sum must match that count.
        int badges = ((ViewGroup) head.findViewById(R.id.fl_line_left)).getChildCount()
                + ((ViewGroup) head.findViewById(R.id.fl_line_middle)).getChildCount()
                + ((ViewGroup) head.findViewById(R.id.fl_line_right)).getChildCount();
        assertEquals("one badge per game", games, badges);
        View lastGame = latest.getChildAt(1);
        // The last game shows its audio icon and routes to match 3004.
        assertEquals(View.VISIBLE, lastGame.findViewById(R.id.iv_audio).getVisibility());
        assertEquals("3004", opened(activity, lastGame));
        // a game without a score, bound again to a used row, shows no earlier game's score
        FootballDetailLatestAdapter form = (FootballDetailLatestAdapter) latest.getAdapter();
        ((FootballDetailDataLatestResponse.RespBean.MatchBean.DataBean) form.getData().get(1)).setScore("");
        form.refreshData();
        Screens.run(100);
        assertEquals("", text(latest.findViewHolderForAdapterPosition(1).itemView, R.id.match_score));

        FootballDetailDataFragment data = waitFor(activity, FootballDetailDataFragment.class);
        // Sub-tabs are picked by label inside the data fragment's own view.
        click(data.rootView, "交锋");
        FootballDetailDataAgainstFragment against = waitFor(activity, FootballDetailDataAgainstFragment.class);
        RecyclerView battles = rows(against, R.id.rv_data_against);
        Screens.run(300);
        // Built as one string so a failure shows all three counts at once.
        assertEquals("阿森纳胜 3, 平局 0, 曼城胜 1", "阿森纳胜 " + circleCount(against.rootView.findViewById(R.id.ctv_host))
                + ", 平局 " + circleCount(against.rootView.findViewById(R.id.ctv_draw))
                + ", 曼城胜 " + circleCount(against.rootView.findViewById(R.id.ctv_away)));
        // One header row plus four games.
        assertEquals("header and four games", 5, battles.getAdapter().getItemCount());
        View recent = battles.getChildAt(1);
        assertEquals("曼城 0-2 阿森纳", text(recent, R.id.tv_hostName) + " " + text(recent, R.id.tv_center) + " " + text(recent, R.id.tv_awayName));
        assertEquals("3001", opened(activity, recent));
        // Child 2 is an older game: no arrow, and tapping it starts nothing.
        View old = battles.getChildAt(2);
        assertEquals("a past game has no route", View.GONE, old.findViewById(R.id.iv_icon_arrow).getVisibility());
        old.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(data.rootView, "赛程");
        RecyclerView upcoming = rows(waitFor(activity, FootballDetailDataScheduleFragment.class), R.id.rv_detail_schedule);
        // The upcoming list opens with a team header row.
        assertEquals("阿森纳", text(upcoming.getChildAt(0), R.id.tv_title));
        View next = upcoming.getChildAt(1);
        assertEquals("切尔西 VS 阿森纳", text(next, R.id.homeTeamName) + " " + text(next, R.id.match_score) + " " + text(next, R.id.guestTeamName));
        assertEquals("3010", opened(activity, next));
        assertTrue(Screens.texts(upcoming), Screens.texts(upcoming).contains("曼城\n"));
    }

    @Test
    public void matchReportShowsTeamsAttackSidesAndStatistics() throws Exception {
        FootballDetailActivity activity = openTab("3001", "战报");
        RecyclerView report = rows(waitFor(activity, FootballDetailSummaryFragment.class), R.id.rv_summary);
        assertEquals("曼城 阿森纳", text(report.getChildAt(0), R.id.homeTeamName) + " " + text(report.getChildAt(0), R.id.guestTeamName));
        View sides = report.getChildAt(1);
        assertEquals("进攻方向", text(sides, R.id.tv_sector_title));
        ListView lanes = sides.findViewById(R.id.list_sector);
        // the host's left side faces the away side's right
        String[][] expected = {{"左路\n31%", "右路\n36%"}, {"中路\n28%", "中路\n36%"}, {"右路\n41%", "左路\n28%"}};
        for (int i = 0; i < 3; i++) {
            // Each lane view is built straight from the adapter with no recycled view, so the
            // check does not depend on the ListView's layout.
            View lane = lanes.getAdapter().getView(i, null, lanes);
            assertEquals(expected[i][0] + " | " + expected[i][1], text(lane, R.id.tv_left) + " | " + text(lane, R.id.tv_right));
        }
        View zones = report.getChildAt(2);
        assertEquals("进攻区域", text(zones, R.id.tv_sector_title));
        // the head's dividers sit where the lane rows have their markers: the middle for directions, the sides for zones
        for (View block : new View[]{sides, zones}) {
            ListView list = block.findViewById(R.id.list_sector);
            View lane = list.getAdapter().getView(0, null, list);
            assertEquals(lane.findViewById(R.id.v_top_mid).getVisibility(), block.findViewById(R.id.view_sector_middle).getVisibility());
            assertEquals(lane.findViewById(R.id.v_top_left).getVisibility(), block.findViewById(R.id.view_sector_left).getVisibility());
        }
        // The directions block shows its middle divider.
        assertEquals(View.VISIBLE, sides.findViewById(R.id.view_sector_middle).getVisibility());

        // Scrolls to the last row so the discipline section is bound before the texts are read.
        report.scrollToPosition(report.getAdapter().getItemCount() - 1);
        Screens.run(300);
        String lines = Screens.texts(report);
        assertTrue(lines, lines.contains("纪律") && lines.contains("红牌"));
    }

    @Test
    public void emptyFormHeadToHeadAndReportShowNoData() throws Exception {
        // Switches to edge data in which match 9001 has no form, head-to-head, upcoming games or
        // report, as the checks below expect.
        useEdgeBackend();
        FootballDetailActivity activity = openTab("9001", "数据");
        FootballDetailDataLatestFragment latest = waitFor(activity, FootballDetailDataLatestFragment.class);
        assertTrue(Screens.waitUntil(() -> shown(latest, R.id.ll_no_data)));
        click(waitFor(activity, FootballDetailDataFragment.class).rootView, "交锋");
        FootballDetailDataAgainstFragment against = waitFor(activity, FootballDetailDataAgainstFragment.class);
        assertTrue(Screens.waitUntil(() -> shown(against, R.id.ll_no_data)));
        // The circle views are absent from the layout, not just hidden.
        assertNull("no circles without games", against.rootView.findViewById(R.id.ctv_host));
        click(waitFor(activity, FootballDetailDataFragment.class).rootView, "赛程");
        FootballDetailDataScheduleFragment upcoming = waitFor(activity, FootballDetailDataScheduleFragment.class);
        assertTrue("neither team plays later", Screens.waitUntil(() -> shown(upcoming, R.id.ll_no_data)));

        // The report tab is chosen on the top tab strip, not inside the data fragment.
        click(activity.findViewById(R.id.stl_football_detail), "战报");
        FootballDetailSummaryFragment report = waitFor(activity, FootballDetailSummaryFragment.class);
        assertTrue("a match not yet played has no report", Screens.waitUntil(() -> shown(report, R.id.ll_no_data)));
    }

    @Test
    public void networkErrorsShowNetInvalidAndHeadToHeadReloads() throws Exception {
        // Opens 3001 while the base URL still works, then points it at DEAD so only the loads that
        // follow fail.
        FootballDetailActivity activity = MatchInfoTabTest.open("3001");
        System.setProperty("sportsapi.base_url", DEAD);
        click(activity.findViewById(R.id.stl_football_detail), "战报");
        FootballDetailSummaryFragment report = waitFor(activity, FootballDetailSummaryFragment.class);
        assertTrue(Screens.waitUntil(() -> shown(report, R.id.ll_no_net)));
        // The failed report load also shows the net_failed toast.
        assertEquals(activity.getString(R.string.net_failed), ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.stl_football_detail), "数据");
        FootballDetailDataLatestFragment latest = waitFor(activity, FootballDetailDataLatestFragment.class);
        assertTrue(Screens.waitUntil(() -> shown(latest, R.id.ll_no_net)));
        click(waitFor(activity, FootballDetailDataFragment.class).rootView, "交锋");
        FootballDetailDataAgainstFragment against = waitFor(activity, FootballDetailDataAgainstFragment.class);
        assertTrue(Screens.waitUntil(() -> shown(against, R.id.ll_no_net)));

        // The backend is started again before the reload tap, so the retry reaches it.
        Backend.start();
        against.rootView.findViewById(R.id.tv_reload).performClick();
        rows(against, R.id.rv_data_against);
        // After the reload the no-network view is gone.
        assertEquals(View.GONE, against.rootView.findViewById(R.id.ll_no_net).getVisibility());
    }
}
