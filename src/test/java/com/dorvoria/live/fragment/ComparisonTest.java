/*
 * Robolectric tests of MainActivity's comparison tab on a 360x640dp xhdpi screen. open reaches the
 * team (type 0) or player (type 1) FootballComparisonFragment; selection taps one of its blocks
 * and follows the FootballComparisonSelectionActivity that starts; pick taps a row so that the
 * pick is posted back and the screen closes. choose chains these in the order the page requires:
 * the season first, then the left and right sides. Tests then tap tv_comparison and check lists,
 * bar widths, tag colours and toasts. Setting the sportsapi.base_url property to DEAD makes later
 * requests fail.
 */
package com.dorvoria.live.fragment;

import static com.dorvoria.live.fragment.MatchInfoTabTest.DEAD;
import static com.dorvoria.live.fragment.MatchInfoTabTest.click;
import static com.dorvoria.live.fragment.MatchInfoTabTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballComparisonSelectionActivity;
import com.dorvoria.live.activity.MainActivity;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import host.Backend;
import host.ScreenTest;
import host.Screens;

/** Picking a season and both sides in the comparison tab, then comparing them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ComparisonTest extends ScreenTest {
    /**
     * Set by open; page and selection read from it, so open has to run first.
     */
    private MainActivity main;

    /** Opens the app's main screen, switches to the comparison tab and returns its team (0) or player (1) page. */
    FootballComparisonFragment open(int type) throws Exception {
        main = Screens.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tapTab(main, 1);
        // The tab's fragments attach asynchronously, so wait until page finds the requested one.
        assertTrue(Screens.waitUntil(() -> page(type) != null));
        // The player page is reached through the tab of ctl_comparison whose text is
        // basketball_msg; click taps the view showing that text.
        if (type == 1) click(main.findViewById(R.id.ctl_comparison), main.getString(R.string.basketball_msg));
        assertTrue(Screens.waitUntil(() -> page(type).getView().isShown()));
        // Draining here leaves getNextStartedActivity and Screens.follow seeing only what the
        // comparison starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started before (permissions), not part of the comparison
        }
        return page(type);
    }

    /**
     * Looks through each MainComparisonFragment that has a view, then its child fragments, for the
     * one whose "type" argument matches; it returns null until that child has a view, which open
     * waits on.
     */
    FootballComparisonFragment page(int type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MainComparisonFragment) || f.getView() == null) continue;
            for (Fragment p : f.getChildFragmentManager().getFragments())
                if (p.getView() != null && p.getArguments().getInt("type") == type) return (FootballComparisonFragment) p;
        }
        return null;
    }

    /** Taps the block, opens the selection screen it started and returns it once its list shows. */
    FootballComparisonSelectionActivity selection(FootballComparisonFragment page, int block) throws Exception {
        page.rootView.findViewById(block).performClick();
        // Screens.follow gives the activity that main started, or null if none was started, which
        // the assertion below reports.
        Activity next = Screens.follow(main);
        assertNotNull("no selection screen opened", next);
        FootballComparisonSelectionActivity selection = (FootballComparisonSelectionActivity) next;
        RecyclerView list = selection.findViewById(R.id.rv_comparison_selection);
        // The list fills from a request, so the caller can pick only once rows exist.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() > 0));
        return selection;
    }

    /** Picks the row that reads name; the screen posts the pick and closes. */
    static void pick(FootballComparisonSelectionActivity selection, String name) throws Exception {
        View view = find(selection.findViewById(R.id.rv_comparison_selection), name);
        assertNotNull(name, view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        assertTrue(selection.isFinishing());
        // Lets the posted pick reach the fragment before the caller reads its labels.
        Screens.run(100);
    }

    /**
     * The order matters: tapping a side before a season is picked shows league_select_first and
     * opens nothing, as the first test checks.
     */
    FootballComparisonFragment choose(int type, String season, String left, String right) throws Exception {
        FootballComparisonFragment page = open(type);
        pick(selection(page, R.id.ll_top), season);
        pick(selection(page, R.id.ll_left), left);
        pick(selection(page, R.id.ll_right), right);
        return page;
    }

    static String text(FootballComparisonFragment page, int id) {
        return ((TextView) page.rootView.findViewById(id)).getText().toString();
    }

    @Test
    public void pickSeasonThenBothTeamsAndANewSeasonClearsThem() throws Exception {
        FootballComparisonFragment page = open(0);
        page.rootView.findViewById(R.id.ll_left).performClick();
        assertEquals(main.getString(R.string.league_select_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        FootballComparisonSelectionActivity seasons = selection(page, R.id.ll_top);
        Intent asked = seasons.getIntent();
        // selection_type 0 asks for seasons; the list starts with a league heading followed by
        // that league's season row.
        assertEquals(0, asked.getIntExtra("selection_type", -1));
        assertEquals(main.getString(R.string.comparison_select_season), Screens.texts(seasons.findViewById(R.id.tb_comparision_selection)).trim());
        assertTrue(Screens.texts(seasons.findViewById(R.id.rv_comparison_selection)).startsWith("英超\n英超 2024/25\n西甲"));
        pick(seasons, "英超 2024/25");
        assertEquals("英超 2024/25", text(page, R.id.tv_top));

        FootballComparisonSelectionActivity teams = selection(page, R.id.ll_left);
        // The picked season is handed to the team screen as season_id "101".
        assertEquals("101", teams.getIntent().getStringExtra("season_id"));
        assertEquals(main.getString(R.string.comparison_select_clubs), Screens.texts(teams.findViewById(R.id.tb_comparision_selection)).trim());
        assertTrue(Screens.texts(teams.findViewById(R.id.rv_comparison_selection)).startsWith("英超 2024/25\n"));
        pick(teams, "曼城");
        pick(selection(page, R.id.ll_right), "阿森纳");
        assertEquals("曼城 阿森纳", text(page, R.id.tv_left) + " " + text(page, R.id.tv_right));
        // page(1) is the player page, whose left label still reads player_a.
        assertEquals("the player page keeps its own picks", main.getString(R.string.player_a), text(page(1), R.id.tv_left));

        // Picking another season resets both sides to the team_a and team_b placeholders, so
        // comparing then gives the comparison_full toast.
        pick(selection(page, R.id.ll_top), "西甲 2024/25");
        assertEquals(main.getString(R.string.team_a) + " " + main.getString(R.string.team_b), text(page, R.id.tv_left) + " " + text(page, R.id.tv_right));
        page.rootView.findViewById(R.id.tv_comparison).performClick();
        assertEquals(main.getString(R.string.comparison_full), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamComparisonShowsRatingsTacticsAndHistoryAndASecondTapCloses() throws Exception {
        FootballComparisonFragment page = choose(0, "英超 2024/25", "曼城", "阿森纳");
        View compare = page.rootView.findViewById(R.id.tv_comparison);
        compare.performClick();
        // The button text turns to reelect once the comparison opens; the run of 1200 lets the
        // view settle before its contents and alpha are read.
        assertTrue(Screens.waitUntil(() -> main.getString(R.string.reelect).equals(((TextView) compare).getText().toString())));
        Screens.run(1200);
        assertEquals("曼城 阿森纳", text(page, R.id.tv_host_name) + " " + text(page, R.id.tv_away_name));
        ListView marks = page.rootView.findViewById(R.id.lv_mark);
        assertEquals("three ratings each of overall, attack and defence", 9, marks.getAdapter().getCount());
        assertTrue(Screens.texts(marks), Screens.texts(marks).startsWith("第"));
        assertEquals("曼城战术特点", text(page, R.id.tv_host_tactics));
        String tactics = Screens.texts(page.rootView.findViewById(R.id.lv_host_tactics));
        assertTrue(tactics, tactics.startsWith(main.getString(R.string.team_strength) + "\n空中对抗\n强\n远射能力\n强\n"));
        assertEquals(View.VISIBLE, page.rootView.findViewById(R.id.ll_history).getVisibility());
        assertTrue(text(page, R.id.tv_history_title), text(page, R.id.tv_history_title).startsWith("近4次交锋 曼城"));
        assertEquals(4, ((ListView) page.rootView.findViewById(R.id.lv_match_history)).getAdapter().getCount());
        // every tactics tag and head-to-head badge has the colour of its own text
        List<String> texts = Arrays.asList("很强", "强", "很弱", "弱", "胜", "平", "负");
        String[] colours = {"#E84A3C", "#F47142", "#1A4FB5", "#2C79F8", "#E84A3C", "#4CAF50", "#2C79F8"};
        for (int list : new int[]{R.id.lv_host_tactics, R.id.lv_away_tactics, R.id.lv_match_history}) {
            ViewGroup rows = page.rootView.findViewById(list);
            for (int i = 0; i < rows.getChildCount(); i++) {
                for (int id : new int[]{R.id.tv_left_tag, R.id.tv_right_tag, R.id.tv_matchDesc}) {
                    TextView tag = rows.getChildAt(i).findViewById(id);
                    // Rows carry only some of the three ids, and empty tags are skipped, so only
                    // filled tags are checked.
                    if (tag != null && tag.getText().length() > 0) {
                        assertEquals(tag.getText().toString(), Color.parseColor(colours[texts.indexOf(tag.getText().toString())]),
                                ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor());
                    }
                }
            }
        }
        assertTrue(page.rootView.findViewById(R.id.sv_comparison).getAlpha() > 0.9f);

        // From here any request fails; the second tap must close the comparison without asking, so
        // the toast count is unchanged and the text returns to comparison.
        System.setProperty("sportsapi.base_url", DEAD);
        int toasts = ShadowToast.shownToastCount();
        compare.performClick();
        Screens.run(1200);
        assertEquals(main.getString(R.string.comparison), ((TextView) compare).getText().toString());
        assertEquals("closing makes no request", toasts, ShadowToast.shownToastCount());
        assertTrue(page.rootView.findViewById(R.id.sv_comparison).getAlpha() < 0.1f);
    }

    @Test
    public void playerComparisonShowsThePairedFigures() throws Exception {
        FootballComparisonFragment page = choose(1, "英超 2024/25", "埃德森", "沃克");
        // The player list groups the season's players under a club heading; picking 沃克 on both
        // sides makes comparing give comparison_player_dif.
        FootballComparisonSelectionActivity players = selection(page, R.id.ll_left);
        assertEquals(main.getString(R.string.comparison_select_players), Screens.texts(players.findViewById(R.id.tb_comparision_selection)).trim());
        assertTrue(Screens.texts(players.findViewById(R.id.rv_comparison_selection)).startsWith("曼城\n埃德森\n沃克\n"));
        pick(players, "沃克");
        page.rootView.findViewById(R.id.tv_comparison).performClick();
        assertEquals(main.getString(R.string.comparison_player_dif), ShadowToast.getTextOfLatestToast());

        pick(selection(page, R.id.ll_right), "埃德森");
        page.rootView.findViewById(R.id.tv_comparison).performClick();
        ListView figures = page.rootView.findViewById(R.id.lv_comparison);
        assertTrue(Screens.waitUntil(() -> figures.getAdapter() != null && figures.getChildCount() > 0));
        View rating = figures.getChildAt(0);
        assertEquals("7.1 评分 6.8", ((TextView) rating.findViewById(R.id.tv_left)).getText() + " "
                + ((TextView) rating.findViewById(R.id.tv_mid)).getText() + " " + ((TextView) rating.findViewById(R.id.tv_right)).getText());
        // A rating of 7.1 against 6.8 must give the left bar more width than the right.
        assertTrue("the bars share the width by the figures",
                rating.findViewById(R.id.v_left).getLayoutParams().width > rating.findViewById(R.id.v_right).getLayoutParams().width);
        View goals = figures.getChildAt(2);
        // Row 2 compares goals; with 2 against 0 the left bar takes the whole half: at xhdpi the
        // screen is 720px and 110dp is 220px, so (720 - 220) / 2 = 250px, and the right bar gets
        // 0.
        assertEquals("沃克 2 goals, 埃德森 none: the whole bar is 沃克's", (ScreenUtils.getScreenWidth(main) - DimenUtils.dp2px(110f)) / 2,
                goals.findViewById(R.id.v_left).getLayoutParams().width);
        assertEquals(0, goals.findViewById(R.id.v_right).getLayoutParams().width);
    }

    @Test
    public void sameTeamOnBothSidesIsRefusedAndAFailedComparisonStaysClosed() throws Exception {
        FootballComparisonFragment page = choose(0, "英超 2024/25", "曼城", "曼城");
        TextView compare = page.rootView.findViewById(R.id.tv_comparison);
        // The same team on both sides is refused with comparison_team_dif.
        compare.performClick();
        assertEquals(main.getString(R.string.comparison_team_dif), ShadowToast.getTextOfLatestToast());

        pick(selection(page, R.id.ll_right), "切尔西");
        System.setProperty("sportsapi.base_url", DEAD);
        compare.performClick();
        // With requests failing, the compare tap toasts net_failed; afterwards the text stays
        // comparison and the tag holds Boolean.TRUE.
        assertTrue(Screens.waitUntil(() -> main.getString(R.string.net_failed).equals(ShadowToast.getTextOfLatestToast())));
        Screens.run(1200);
        assertEquals(main.getString(R.string.comparison), compare.getText().toString());
        assertEquals(Boolean.TRUE, compare.getTag());
    }

    @Test
    public void selectionShowsNetInvalidThenReloadsAndNoDataWhenEmpty() throws Exception {
        FootballComparisonFragment page = open(0);
        // The seasons request fails, so the screen shows a tv_reload view; once the backend is
        // started again, reload fills the list and removes that view.
        System.setProperty("sportsapi.base_url", DEAD);
        page.rootView.findViewById(R.id.ll_top).performClick();
        FootballComparisonSelectionActivity seasons = (FootballComparisonSelectionActivity) Screens.follow(main);
        View decor = seasons.getWindow().getDecorView();
        assertTrue(Screens.waitUntil(() -> decor.findViewById(R.id.tv_reload) != null));
        Backend.start();
        decor.findViewById(R.id.tv_reload).performClick();
        RecyclerView list = seasons.findViewById(R.id.rv_comparison_selection);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() > 0));
        assertNull(decor.findViewById(R.id.tv_reload));

        // With this backend the seasons screen shows the no_data view instead of rows.
        MatchInfoTabTest.useEdgeBackend();
        page.rootView.findViewById(R.id.ll_top).performClick();
        FootballComparisonSelectionActivity empty = (FootballComparisonSelectionActivity) Screens.follow(main);
        assertTrue(Screens.waitUntil(() -> find(empty.getWindow().getDecorView(), main.getString(R.string.no_data)) != null));
        // pulled again, the second empty answer keeps the no-data view and ends the refresh
        MatchScheduleTest.pull(empty.findViewById(R.id.srl_comparison_selection));
        Screens.run(1500);
        // A translationY of 0 shows that the pulled list has settled back, so the refresh ended.
        assertEquals(0f, empty.findViewById(R.id.rv_comparison_selection).getTranslationY(), 0f);
        assertNotNull(find(empty.getWindow().getDecorView(), main.getString(R.string.no_data)));
    }
}
