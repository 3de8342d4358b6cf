/*
 * Checks the match detail's live statistics tab and its line-up tab against the backend's own
 * answers. Each test opens a match with open, selects a tab with tab, and waits with
 * Screens.waitUntil for the tab to fill. It then calls the same endpoint through ask and compares
 * the JSON field by field with the views. Every test starts logged out and closes all screens when
 * it ends, so no test sees another's screens. Some custom views are checked by drawing them onto a
 * Canvas subclass that records drawText or drawRect calls instead of painting.
 */
package com.dorvoria.live.fragment;

import static com.dorvoria.live.activity.MatchDetailScreens.ask;
import static com.dorvoria.live.activity.MatchDetailScreens.logout;
import static com.dorvoria.live.activity.MatchDetailScreens.open;
import static com.dorvoria.live.activity.MatchDetailScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballDetailActivity;
import com.telralor.customviews.PercentHorizontalView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.Backend;
import host.Screens;

/** The live statistics tab and the line-up tab of the match detail. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTabsTest {

    @Before
    public void setUp() {
        // Each test starts logged out, whatever the test before it did.
        logout();
    }

    private static String text(View root, int id) {
        // Casts the found view to TextView, so an id that is missing or not a text view throws and
        // fails the test instead of returning a value.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        // Only VISIBLE counts: INVISIBLE and GONE both give false, and the parents' visibility is
        // not checked.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The texts a view draws, in order. */
    private static List<String> drawn(View view) {
        List<String> texts = new ArrayList<>();
        // Only the drawText(String, float, float, Paint) overload is recorded; text drawn through
        // other overloads, such as char arrays or CharSequence ranges, is not in the list. The 300
        // by 300 bitmap only bounds the canvas, and the view draws at its own laid-out size.
        view.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static List<String> pair(JSONObject o, String name) throws Exception {
        // Away comes first, then host: for name "static_attack" the list is the values of
        // "away_static_attack" and "host_static_attack". toString lets numbers compare with drawn
        // text, and a missing key throws.
        List<String> l = new ArrayList<>();
        l.add(o.get("away_" + name).toString());
        l.add(o.get("host_" + name).toString());
        return l;
    }

    @After
    public void closeScreens() {
        // Closes every screen after each test, so the next test starts with none open.
        Screens.closeAll();
    }

    /** The statistics on 3005 (in play, later over): rings, shot counts, corners and cards, and the timeline with home events on the left. */
    @Test
    public void liveStatisticsAndEventTimeline() throws Exception {
        FootballDetailActivity a = open("3005");
        FootballDetailGamingFragment gaming = tab(a, FootballDetailGamingFragment.class);
        ListView events = gaming.rootView.findViewById(R.id.lv_event);
        // A non-null adapter on the events list marks the live data as loaded; on timeout
        // waitUntil returns false and the test fails here.
        assertTrue(Screens.waitUntil(() -> events.getAdapter() != null));
        // The expected values are fetched straight from the same endpoint for the same match, so
        // they match whatever data the screen received.
        JSONObject live = ask("get_match_live_datas", "match_id", "3005");
        JSONObject statis = live.getJSONObject("match_live_statis");
        View root = gaming.rootView;

        assertEquals("曼城", text(root, R.id.tv_host_name));
        // Each ring is expected to draw exactly two texts, the away value before the host value,
        // as pair orders them.
        assertEquals(pair(statis.getJSONObject("static_attack"), "static_attack"), drawn(root.findViewById(R.id.pcr_left)));
        assertEquals(pair(statis.getJSONObject("static_risk_attack"), "static_risk_attack"), drawn(root.findViewById(R.id.pcr_mid)));
        assertEquals(pair(statis.getJSONObject("static_controltime"), "static_controltime"), drawn(root.findViewById(R.id.pcr_right)));
        // Each shot count checks only one side of its statistic: the host side of shotznum and the
        // away side of shotpnum.
        assertEquals(statis.getJSONObject("static_shotznum").getString("host_static_shotznum"), text(root, R.id.tv_just_left));
        assertEquals(statis.getJSONObject("static_shotpnum").getString("away_static_shotpnum"), text(root, R.id.tv_leaning_right));
        assertEquals(statis.getJSONObject("static_corner").getString("host_static_corner"), text(root, R.id.tv_host_conner_ball));
        assertEquals(statis.getJSONObject("static_corner").getString("away_static_corner"), text(root, R.id.tv_away_conner_ball));
        assertEquals(statis.getJSONObject("static_yellow").getString("away_static_yellow"), text(root, R.id.tv_away_yellow));
        assertEquals(statis.getJSONObject("static_red").getString("host_static_red"), text(root, R.id.tv_host_red));

        // Position 0 is a header row. Passing null as the convertView builds a fresh row from the
        // adapter's current data.
        View header = events.getAdapter().getView(0, null, events);
        // The two asserts check that exactly one status view is shown: iv_live_status when
        // match_status is 1, and ll_live_status in every other case.
        boolean inPlay = live.getJSONObject("match_info").getInt("match_status") == 1;
        assertEquals(inPlay, shown(header, R.id.iv_live_status));
        assertEquals(!inPlay, shown(header, R.id.ll_live_status));
        JSONArray detail = live.getJSONArray("match_live_detail");
        // There are two rows beyond the events: the header at 0, events at 1 to n, and one more
        // after them. With 5 events the adapter has 7 rows.
        assertEquals(detail.length() + 2, events.getAdapter().getCount());
        boolean homeSeen = false, changeSeen = false;
        for (int i = 0; i < detail.length(); i++) {
            JSONObject e = detail.getJSONObject(i);
            // The header shifts every event down one row, so event i sits at row i + 1.
            View row = events.getAdapter().getView(i + 1, null, events);
            boolean home = e.getInt("is_home") == 1;
            String side = home ? "Host" : "Away";
            homeSeen |= home;
            assertEquals(e.getString("time"), text(row, R.id.tvEventTime));
            // A home event fills the host side and hides the away side, and an away event does the
            // reverse, so each row has one side only.
            assertTrue(shown(row, home ? R.id.llHostUp : R.id.llAwayUp));
            assertFalse(shown(row, home ? R.id.llAwayUp : R.id.llHostUp));
            TextView up = row.findViewById(home ? R.id.tvHostUp : R.id.tvAwayUp);
            // For a substitution, the up line holds the incoming player and the down line holds
            // the outgoing one. The down line is only checked for being shown in this case.
            if ("player-change".equals(e.getString("event_type"))) {
                changeSeen = true;
                assertEquals(e.getJSONObject("content").getString("in_person"), up.getText().toString());
                assertEquals(e.getJSONObject("content").getString("out_person"), text(row, home ? R.id.tvHostDown : R.id.tvAwayDown));
                assertTrue(shown(row, home ? R.id.llHostDown : R.id.llAwayDown));
            } else {
                assertEquals(e.getJSONObject("content").getString("content"), up.getText().toString());
            }
            // The event's JSON is the failure message, so a failure shows which event produced an
            // empty line.
            assertTrue(e.toString(), up.getText().length() > 0);
        }
        // The data must contain at least one home event and one substitution, so both sides and
        // both branches above were really exercised.
        assertTrue(homeSeen && changeSeen);
    }

    /** The shot bars before their animation: both bars empty at their round ends, no right colour across the width. */
    @Test
    public void shotBarBeforeItsAnimationDrawsBothBarsEmpty() {
        PercentHorizontalView bar = new PercentHorizontalView(RuntimeEnvironment.getApplication());
        // Exact specs fix the size at 300 by 32 before layout, so the rectangles drawn below come
        // from a known width.
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(32, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 32);
        List<RectF> bars = new ArrayList<>();
        // Only drawRect(RectF, Paint) calls are recorded, and each rect is copied because the view
        // may reuse the same RectF object.
        bar.draw(new Canvas(Bitmap.createBitmap(300, 32, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                bars.add(new RectF(rect));
            }
        });
        // The second recorded rectangle starts at 295 of the 300 width and has zero width, so the
        // bar is empty at that end. get(1) throws if fewer than two rectangles were drawn.
        assertEquals(295f, bars.get(1).left, 0f);
        assertEquals(0f, bars.get(1).width(), 0f);
    }

    /** The page shown by the line-up tab (the one added and not hidden). */
    private static FootballDetailLineUpPageFragment page(FootballDetailLineUpFragment lineUp) {
        // Returns the first child fragment that is not hidden, or null when there is none. The
        // cast throws if that fragment is of another type.
        for (Fragment f : lineUp.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return (FootballDetailLineUpPageFragment) f;
            }
        }
        return null;
    }

    private static String playerName(ListView rows, int row, int index) {
        // Builds a fresh view for the given row and takes the player at index inside its
        // ll_player_container, so index 0 is the first player in that row.
        View player = ((android.view.ViewGroup) rows.getAdapter().getView(row, null, rows)
                .findViewById(R.id.ll_player_container)).getChildAt(index);
        return text(player, R.id.tv_player_name);
    }

    /** The line-up on 3005: the actual line-up is published, so its tab is chosen; formations, influence and missing players. */
    @Test
    public void actualLineUpWhenPublished() throws Exception {
        FootballDetailActivity a = open("3005");
        FootballDetailLineUpFragment lineUp = tab(a, FootballDetailLineUpFragment.class);
        // Waits for both the page and its rootView, since the page can be added before its view
        // exists.
        assertTrue(Screens.waitUntil(() -> page(lineUp) != null && page(lineUp).rootView != null));
        JSONObject act = ask("get_match_statistics", "match_id", "3005").getJSONObject("line_up").getJSONObject("act_lineup");
        View root = lineUp.rootView;
        // The right tab being selected and its arrow being shown mean the actual line-up tab was
        // chosen, not the predicted one.
        assertTrue(root.findViewById(R.id.fl_right).isSelected());
        assertTrue(shown(root, R.id.iv_arrow_right));
        assertEquals(act.getString("title"), text(root, R.id.tv_right_tab));
        assertEquals(act.getString("status"), text(root, R.id.tv_right_tab_desc));

        View p = page(lineUp).rootView;
        ListView host = p.findViewById(R.id.lv_host_player_location), away = p.findViewById(R.id.lv_away_player_location);
        JSONArray hostRows = act.getJSONArray("host"), awayRows = act.getJSONArray("away");
        assertEquals(hostRows.length(), host.getAdapter().getCount());
        assertEquals(hostRows.getJSONArray(0).getJSONObject(0).getString("name"), playerName(host, 0, 0));
        // the away side is drawn from the other end of the pitch: its last row comes first
        assertEquals(awayRows.getJSONArray(awayRows.length() - 1).getJSONObject(0).getString("name"), playerName(away, 0, 0));

        JSONObject influence = act.getJSONObject("influence");
        ListView table = p.findViewById(R.id.lv_match_influence);
        assertEquals(influence.getString("title"), text(p, R.id.tv_match_title));
        // The table lists both influence arrays one after the other. For example, 3 routine rows
        // and 4 line-up rows give 7 rows.
        assertEquals(influence.getJSONArray("routine_performance").length() + influence.getJSONArray("current_lineup").length(),
                table.getAdapter().getCount());
        assertEquals("场均进球", ((TextView) table.getAdapter().getView(0, null, table).findViewById(R.id.tv_mid_desc)).getText().toString());

        JSONObject missing = act.getJSONObject("missing_status");
        assertEquals(missing.getString("title"), text(p, R.id.tv_player_hurt_title));
        assertEquals("曼城", text(p, R.id.tv_player_hurt_host));
        ListView hurt = p.findViewById(R.id.lv_player_hurt_host);
        // The data is expected to hold exactly one missing home player.
        assertEquals(1, hurt.getAdapter().getCount());
        assertEquals("刘易斯", text(hurt.getAdapter().getView(0, null, hurt), R.id.tvPlayerName));
        assertEquals("缺阵影响", text(p, R.id.tv_hurt_influence_away));
    }

    /** The line-up on 3005: a page whose view is built again keeps the away side's order; the tab's reload shows its new pages. */
    @Test
    public void rebuiltLineUpPageKeepsTheAwayOrderAndAReloadShowsItsNewPages() throws Exception {
        FootballDetailActivity a = open("3005");
        FootballDetailLineUpFragment lineUp = tab(a, FootballDetailLineUpFragment.class);
        assertTrue(Screens.waitUntil(() -> page(lineUp) != null && page(lineUp).rootView != null));
        JSONArray awayRows = ask("get_match_statistics", "match_id", "3005").getJSONObject("line_up").getJSONObject("act_lineup").getJSONArray("away");
        // Keeps this instance so the reload below can be recognised by a different page appearing.
        FootballDetailLineUpPageFragment shown = page(lineUp);
        // the page's view goes and comes back, as a pager's page does
        lineUp.getChildFragmentManager().beginTransaction().detach(shown).commitNow();
        lineUp.getChildFragmentManager().beginTransaction().attach(shown).commitNow();
        // After the rebuild, the first row shown must still be the last away row, so the away rows
        // are not reversed a second time.
        assertEquals(awayRows.getJSONArray(awayRows.length() - 1).getJSONObject(0).getString("name"),
                playerName(shown.rootView.findViewById(R.id.lv_away_player_location), 0, 0));

        // the reload that the tab's retry starts
        lineUp.showLoading();
        // Waits for a new page instance with a view. The single child fragment that follows shows
        // the reload replaced the old page instead of adding beside it.
        assertTrue(Screens.waitUntil(() -> page(lineUp) != shown && page(lineUp) != null && page(lineUp).rootView != null));
        assertEquals(1, lineUp.getChildFragmentManager().getFragments().size());
    }

    /** The line-up on 3006 (kick-off in 2.5 h): no actual line-up yet, so the predicted page; the empty actual tab only toasts. */
    @Test
    public void predictedLineUpWhenNoActualAndEmptyTabToasts() throws Exception {
        FootballDetailActivity a = open("3006");
        FootballDetailLineUpFragment lineUp = tab(a, FootballDetailLineUpFragment.class);
        // For 3006 only the page is awaited, not its rootView, since the checks that follow read
        // only the tab's own views.
        assertTrue(Screens.waitUntil(() -> page(lineUp) != null));
        View root = lineUp.rootView;
        assertTrue(root.findViewById(R.id.fl_left).isSelected());
        assertEquals("预测阵容", text(root, R.id.tv_left_tab));

        root.findViewById(R.id.fl_right).performClick();
        // Gives the click's handling time to run before the toast is read.
        Screens.run(200);
        assertEquals(a.getString(R.string.football_not_lineup_desc), ShadowToast.getTextOfLatestToast());
        // After the toast, the predicted tab stays selected and still only one page exists, so the
        // click added nothing.
        assertTrue(root.findViewById(R.id.fl_left).isSelected());
        assertEquals(1, lineUp.getChildFragmentManager().getFragments().size());
    }

    /** A failed call shows the tab's net-invalid view; its reload button loads the tab. */
    @Test
    public void lineUpShowsNetInvalidWhenItsCallFailsAndReloads() throws Exception {
        FootballDetailActivity a = open("3005");
        // The URL is changed after the detail has opened, so only calls made from here on, such as
        // the line-up tab's, go to an address where the test expects failure.
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:1/");
        FootballDetailLineUpFragment lineUp = tab(a, FootballDetailLineUpFragment.class);
        assertTrue(Screens.waitUntil(() -> shown(lineUp.rootView, R.id.ll_no_net)));
        // A failed load adds no line-up page.
        assertNull(page(lineUp));

        // Backend.start is called before pressing reload, and the test then expects the reload to
        // bring a page and hide the net-invalid view.
        Backend.start();
        lineUp.rootView.findViewById(R.id.tv_reload).performClick();
        assertTrue(Screens.waitUntil(() -> page(lineUp) != null));
        assertFalse(shown(lineUp.rootView, R.id.ll_no_net));
    }
}
