package com.dorvoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvoria.base.network.response.LeagueDynamicResponse;
import com.dorvoria.base.network.response.LeagueRoundMatchResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.LeagueDynamicAdapter;
import com.dorvoria.live.adapter.LeagueIntegralAdapter;
import com.dorvoria.live.adapter.LeagueRoundMatchAdapter;
import com.dorvoria.live.fragment.FootballLeagueDynamicFragment;
import com.dorvoria.live.fragment.FootballLeagueIntegralFragment;
import com.dorvoria.live.fragment.FootballLeagueMatchFragment;
import com.dorvoria.live.fragment.FootballLeagueReferenceFragment;
import com.dorvoria.live.fragment.WebViewExpandFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import adapter.entity.ItemType;
import backend.BackendServer;
import host.Backend;
import host.ScreenTest;
import host.Screens;

/** The league screen reached with a league_id: header and switcher, rounds, standings, dynamics and references. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FootballLeagueTest extends ScreenTest {
    /**
     * Set by open and used by every helper; each open replaces them with the newly launched
     * screen.
     */
    private FootballLeagueActivity league;
    private ViewPager pager;

    /** Opens the league page as the league directory and the mojiety://league route do. */
    private void open(String leagueId) throws Exception {
        // The league id goes in as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootballLeagueActivity.class).putExtra("league_id", leagueId);
        league = Screens.launch(FootballLeagueActivity.class, intent);
        pager = league.findViewById(R.id.vp_league);
    }

    private void openLoaded(String leagueId) throws Exception {
        open(leagueId);
        // waitUntil returns whether the condition came true, and asserting on it fails the test if
        // the pager never gets an adapter.
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null));
    }

    /** Taps the tab title and returns the page's view. */
    private View tab(String name) {
        // The title is found by its text inside the mi_league strip, and the page shown after the
        // tap is read from the pager's current item.
        Screens.withText(league.findViewById(R.id.mi_league), name).performClick();
        return page(pager.getCurrentItem()).getView();
    }

    private Fragment page(int index) {
        // Tests read each page's arguments, and the current page's view, from the fragment this
        // returns.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private String text(int id) {
        return ((TextView) league.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        // A view counts as shown only if it exists under root and it and all its ancestors are
        // visible.
        return view != null && view.isShown();
    }

    private PopupWindow openPopup() throws Exception {
        league.findViewById(R.id.ll_pull_down).performClick();
        // The click's work gets 300 ms before the application's latest popup window is read and
        // checked to be showing.
        Screens.run(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Taps the league in the popup grid. */
    private static void pick(PopupWindow popup, int gridId, String name) {
        GridView grid = popup.getContentView().findViewById(gridId);
        View item = Screens.withText(grid, name);
        // performItemClick needs the item's position, taken from the cell found by its text.
        grid.performItemClick(item, grid.getPositionForView(item), 0);
    }

    @Test
    public void headerTabsAndLeagueSwitch() throws Exception {
        openLoaded("1");
        assertEquals("英超", text(R.id.tv_title));
        assertEquals("英格兰超级联赛", text(R.id.tv_league_name));
        // League 1's hot row has five children; after the switch to league 3 it has four.
        assertEquals(5, ((LinearLayout) league.findViewById(R.id.ll_league_hot)).getChildCount());
        assertTrue(text(R.id.tv_hit_num).matches("\\d+"));
        assertEquals("已赛场次", text(R.id.tv_hit_desc));
        assertTrue(text(R.id.tv_profit_rate).matches("\\d+\\.\\d"));
        assertEquals("场均进球", text(R.id.tv_profit_desc));
        // Screens.texts gives each text in the strip followed by a newline, so this string lists
        // the five tab titles in order.
        assertEquals("赛程\n积分\n动态\n资料\n简介\n", Screens.texts(league.findViewById(R.id.mi_league)));
        Class<?>[] types = {FootballLeagueMatchFragment.class, FootballLeagueIntegralFragment.class,
                FootballLeagueDynamicFragment.class, FootballLeagueReferenceFragment.class, WebViewExpandFragment.class};
        // Each page has the expected fragment type and the league_id argument; the fifth also gets
        // the league's H5 URL.
        for (int i = 0; i < types.length; i++) {
            assertSame(types[i], page(i).getClass());
            assertEquals("1", page(i).getArguments().getString("league_id"));
        }
        assertTrue(page(4).getArguments().getString("web_url").endsWith("h5/league.html?league_id=1"));

        // the title popup lists premier and second leagues, the shown one selected
        PopupWindow popup = openPopup();
        assertEquals("英超\n西甲\n意甲\n德甲\n中超\n", Screens.texts(popup.getContentView().findViewById(R.id.grid_league)));
        assertEquals("法甲\n日职联\n韩K联\n欧冠\n亚冠\n", Screens.texts(popup.getContentView().findViewById(R.id.grid_second_league)));
        // The league on screen is the selected cell.
        assertTrue(Screens.withText(popup.getContentView(), "英超").isSelected());
        // a pick reloads the screen for that league
        pick(popup, R.id.grid_league, "意甲");
        assertFalse(popup.isShowing());
        // The reload runs asynchronously, so the title is polled rather than read at once.
        assertTrue(Screens.waitUntil(() -> "意甲".equals(text(R.id.tv_title))));
        assertEquals(4, ((LinearLayout) league.findViewById(R.id.ll_league_hot)).getChildCount());
        // The picked league's id, 3, reaches the new pages.
        assertEquals("3", page(0).getArguments().getString("league_id"));
    }

    /** Each H5 tab keeps its own page when the league has two of them. */
    @Test
    public void eachH5TabGetsItsOwnPage() throws Exception {
        // Starts the backend with its league data edited so the tab list gains a second H5 entry
        // after the league page.
        BackendServer edited = Backend.startEdited("league.html?league_id={league_id}\"}]",
                "league.html?league_id={league_id}\"},{\"name\":\"荣誉\",\"type\":0,\"router\":\"{base}h5/honours.html\"}]");
        try {
            openLoaded("1");
            assertTrue(page(4).getArguments().getString("web_url").endsWith("h5/league.html?league_id=1"));
            // The added tab gets its own page with its own URL and the same league_id.
            assertTrue(page(5).getArguments().getString("web_url").endsWith("h5/honours.html"));
            assertEquals("1", page(5).getArguments().getString("league_id"));
        } finally {
            // Done in finally so a failing assertion doesn't leave later tests on the edited
            // backend.
            edited.stop();
            Backend.start();
        }
    }

    @Test
    public void switcherPicksOnlyOneLeagueAndIgnoresTheShownOne() throws Exception {
        openLoaded("1");
        PagerAdapter first = pager.getAdapter();
        PopupWindow popup = openPopup();
        // Picking the league already shown closes the popup but keeps the same adapter, so nothing
        // reloads; the 500 ms run gives any reload time to happen before the check.
        pick(popup, R.id.grid_league, "英超");
        assertFalse(popup.isShowing());
        Screens.run(500);
        assertSame(first, pager.getAdapter());

        popup = openPopup();
        // A league from the second grid switches the screen too, and the popup's selection follows
        // it.
        pick(popup, R.id.grid_second_league, "欧冠");
        assertTrue(Screens.waitUntil(() -> "欧冠".equals(text(R.id.tv_title))));
        popup = openPopup();
        assertFalse(Screens.withText(popup.getContentView(), "英超").isSelected());
        assertTrue(Screens.withText(popup.getContentView(), "欧冠").isSelected());
        // The new pages carry league 7's id.
        assertEquals("7", page(0).getArguments().getString("league_id"));
        // the pages shown are the new league's: its standings with group headers
        popup.dismiss();
        // League 7's standings have groups, so the list starts with a group header.
        RecyclerView groups = tab("积分").findViewById(R.id.rv_league_integral);
        assertTrue(Screens.waitUntil(() -> groups.getAdapter() != null));
        assertTrue(Screens.texts(groups).startsWith("A组\n1\n"));
    }

    @Test
    public void headerNetworkErrorShowsNetInvalidAndRetryLoads() throws Exception {
        // Requests fail before the screen opens, so the header can't load and the reload view
        // appears.
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:9/");
        open("2");
        assertTrue(Screens.waitUntil(() -> league.findViewById(R.id.tv_reload) != null));
        View reload = league.findViewById(R.id.tv_reload);
        assertTrue(reload.isShown());
        // With the backend running again, the same reload view loads league 2 and hides itself.
        Backend.start();
        reload.performClick();
        assertTrue(Screens.waitUntil(() -> "西甲".equals(text(R.id.tv_title))));
        assertFalse(reload.isShown());
        assertEquals(5, pager.getAdapter().getCount());
        // another reload asks for the league list again; the popup still lists each league once
        reload.performClick();
        // The second reload gets 1000 ms to finish before the popup lists are read.
        Screens.run(1000);
        assertEquals("英超\n西甲\n意甲\n德甲\n中超\n", Screens.texts(openPopup().getContentView().findViewById(R.id.grid_league)));
    }

    @Test
    public void roundsShowTheChosenRoundLoadOthersOnceAndOpenMatches() throws Exception {
        openLoaded("1");
        View rounds = page(0).getView();
        RecyclerView chips = rounds.findViewById(R.id.rv_league_round);
        RecyclerView matches = rounds.findViewById(R.id.rv_league);
        assertTrue(Screens.waitUntil(() -> matches.getAdapter() != null));
        // Five round chips. The loop fails if a second selected chip turns up, so exactly one is
        // chosen.
        assertEquals(5, chips.getAdapter().getItemCount());
        int chosen = -1;
        for (int i = 0; i < 5; i++) {
            if (row(chips, i).findViewById(R.id.ll_season).isSelected()) {
                assertEquals(-1, chosen);
                chosen = i;
            }
        }
        assertTrue(chosen >= 0);
        RecyclerView.Adapter chosenMatches = matches.getAdapter();
        assertTrue(chosenMatches.getItemCount() > 0);

        // another round: its matches come from the server the first time only
        int other = chosen == 0 ? 1 : 0;
        // Right after the tap the old adapter is still in place, so loading is asynchronous; the
        // wait then sees it replaced.
        row(chips, other).performClick();
        assertSame(chosenMatches, matches.getAdapter());
        assertTrue(Screens.waitUntil(() -> matches.getAdapter() != chosenMatches));
        List<LeagueRoundMatchResponse.RespBean> otherRows = ((LeagueRoundMatchAdapter) matches.getAdapter()).getData();
        // The other round shows different matches from the chosen one.
        assertFalse(otherRows.get(0).getMatch_id().equals(((LeagueRoundMatchAdapter) chosenMatches).getData().get(0).getMatch_id()));
        Screens.run(300);
        row(chips, chosen).performClick();
        // Going back to each round gives the very same data list objects, so the rounds come from
        // memory rather than a new request.
        assertSame(((LeagueRoundMatchAdapter) chosenMatches).getData(), ((LeagueRoundMatchAdapter) matches.getAdapter()).getData());
        row(chips, other).performClick();
        assertSame(otherRows, ((LeagueRoundMatchAdapter) matches.getAdapter()).getData());

        // a row opens the match detail
        row(chips, chosen).performClick();
        Screens.run(300);
        List<LeagueRoundMatchResponse.RespBean> rows = ((LeagueRoundMatchAdapter) matches.getAdapter()).getData();
        assertEquals("the live match bound again blinks once", 0, Screens.animatorsLeftByBindingAgain(matches));
        row(matches, 0).performClick();
        // getNextStartedActivity takes the intent the screen started, to check that it opens the
        // detail screen with the row's match_id.
        Intent detail = shadowOf(league).getNextStartedActivity();
        assertEquals(FootballDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rows.get(0).getMatch_id(), detail.getStringExtra("match_id"));
        // the follow icon of a match not started, logged out: login
        int upcoming = upcoming(rows);
        // upcoming picks the first row with match_status 0, which these tests use as a match not
        // started.
        View follow = row(matches, upcoming).findViewById(R.id.iv_collect);
        assertTrue(follow.isShown());
        follow.performClick();
        // With no one logged in, tapping follow starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(league).getNextStartedActivity().getComponent().getClassName());
    }

    /** A round whose matches fail to load leaves none of the round chosen before under it. */
    @Test
    public void roundThatFailsToLoadShowsNoRowsOfTheRoundBefore() throws Exception {
        openLoaded("1");
        RecyclerView chips = page(0).getView().findViewById(R.id.rv_league_round);
        RecyclerView matches = page(0).getView().findViewById(R.id.rv_league);
        assertTrue(Screens.waitUntil(() -> matches.getAdapter() != null && matches.getAdapter().getItemCount() > 0));
        int other = row(chips, 0).findViewById(R.id.ll_season).isSelected() ? 1 : 0;
        // From here requests fail. The tapped chip is selected at once, and the list ends empty
        // instead of keeping the previous round's rows.
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:9/");
        row(chips, other).performClick();
        assertTrue(row(chips, other).findViewById(R.id.ll_season).isSelected());
        assertTrue(Screens.waitUntil(() -> matches.getAdapter().getItemCount() == 0));
    }

    /** The list's row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) throws Exception {
        // A RecyclerView has view holders only for laid-out rows, so the row is scrolled to and
        // given 100 ms to lay out; otherwise findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        Screens.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int upcoming(List<LeagueRoundMatchResponse.RespBean> rows) {
        // Returns the first row with match_status 0 and fails the test when the round has none.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getMatch_status() == 0) {
                return i;
            }
        }
        throw new AssertionError("no match to come in the chosen round");
    }

    @Test
    public void followIconLoggedInTogglesFromTheServer() throws Exception {
        // Logging in first makes follow toggle at the server instead of opening login.
        Screens.login("13900000121");
        openLoaded("1");
        RecyclerView matches = page(0).getView().findViewById(R.id.rv_league);
        assertTrue(Screens.waitUntil(() -> matches.getAdapter() != null));
        List<LeagueRoundMatchResponse.RespBean> rows = ((LeagueRoundMatchAdapter) matches.getAdapter()).getData();
        View follow = row(matches, upcoming(rows)).findViewById(R.id.iv_collect);
        boolean before = follow.isSelected();
        follow.performClick();
        // The selection changes only after the server answers, so it is polled; the toast text
        // depends on the direction of the change.
        assertTrue(Screens.waitUntil(() -> follow.isSelected() != before));
        assertEquals(before ? "已取消关注" : "关注成功", ShadowToast.getTextOfLatestToast());
        // bound again, as when the round is shown again from the cache, the row keeps the new state
        matches.getAdapter().notifyItemChanged(upcoming(rows));
        // notifyItemChanged rebinds the row, and the rebound icon must keep the new state.
        Screens.run(300);
        View again = row(matches, upcoming(rows)).findViewById(R.id.iv_collect);
        assertTrue(again.isSelected() != before);
        again.performClick();
        assertTrue(Screens.waitUntil(() -> again.isSelected() == before));
        // Neither tap started an activity.
        assertNull(shadowOf(league).getNextStartedActivity());
    }

    @Test
    public void leagueWithoutSeasonsShowsNoRounds() throws Exception {
        // League 7 shows no rounds: the page shows no-data and its match list never gets an
        // adapter.
        openLoaded("7");
        View rounds = page(0).getView();
        assertTrue(Screens.waitUntil(() -> shown(rounds, R.id.ll_no_data)));
        assertNull(((RecyclerView) rounds.findViewById(R.id.rv_league)).getAdapter());
    }

    /** Standings: one group gives team rows only; two groups give a header before each. */
    @Test
    public void standingsHaveGroupHeadersOnlyForTwoOrMoreGroups() throws Exception {
        openLoaded("1");
        RecyclerView one = tab("积分").findViewById(R.id.rv_league_integral);
        assertTrue(Screens.waitUntil(() -> one.getAdapter() != null));
        // League 1 has one group: four rows, all of item type 2.
        List<ItemType> rows = ((LeagueIntegralAdapter) one.getAdapter()).getData();
        assertEquals(4, rows.size());
        for (ItemType row : rows) {
            assertEquals(2, row.getItemType());
        }
        assertTrue(Screens.texts(one).startsWith("1\n"));

        openLoaded("7");
        RecyclerView groups = tab("积分").findViewById(R.id.rv_league_integral);
        assertTrue(Screens.waitUntil(() -> groups.getAdapter() != null));
        rows = ((LeagueIntegralAdapter) groups.getAdapter()).getData();
        // League 7 has ten rows with type 1 headers at 0 and 5, that is two groups of a header and
        // four teams.
        assertEquals(10, rows.size());
        assertEquals(1, rows.get(0).getItemType());
        assertEquals(1, rows.get(5).getItemType());
        assertTrue(Screens.texts(groups).startsWith("A组\n1\n"));

        // League 8 has no standings, so its page shows no-data.
        openLoaded("8");
        View empty = tab("积分");
        assertTrue(Screens.waitUntil(() -> shown(empty, R.id.ll_no_data)));
    }

    @Test
    public void dynamicsAndReferencesListAndRoute() throws Exception {
        openLoaded("1");
        RecyclerView dynamics = tab("动态").findViewById(R.id.rv_dynamic);
        assertTrue(Screens.waitUntil(() -> dynamics.getAdapter() != null));
        View row = dynamics.findViewHolderForAdapterPosition(0).itemView;
        // The time and date columns show HH:mm and MM-dd shaped text.
        assertTrue(((TextView) row.findViewById(R.id.tv_publish_time)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(((TextView) row.findViewById(R.id.tv_publish_date)).getText().toString().matches("\\d\\d-\\d\\d"));
        // the HTML content shows as text
        assertEquals("曼城公布首发阵容\n曼城公布本场首发：哈兰德领衔锋线，德布劳内出任中场核心。",
                ((TextView) row.findViewById(R.id.rtv_content)).getText().toString());
        // Tapping the entry routes to a league page for league 1.
        row.performClick();
        Intent route = shadowOf(league).getNextStartedActivity();
        assertEquals(FootballLeagueActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("1", route.getStringExtra("league_id"));
        // an entry without content, bound again to a used row, shows no earlier entry's content
        LeagueDynamicAdapter adapter = (LeagueDynamicAdapter) dynamics.getAdapter();
        // Replaces the first entry with one whose content is empty and refreshes, so the reused
        // row has to clear the text it showed before.
        adapter.getData().set(0, new Gson().fromJson("{\"publish_time\":\"09:00\",\"publish_date\":\"05-01\",\"content\":\"\"}",
                LeagueDynamicResponse.RespBean.class));
        adapter.refreshData();
        Screens.run(100);
        assertEquals("", ((TextView) dynamics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rtv_content)).getText().toString());

        RecyclerView references = tab("资料").findViewById(R.id.rv_league_reference);
        assertTrue(Screens.waitUntil(() -> references.getAdapter() != null));
        // Two references; the first opens PublicWebActivity with the league's H5 URL.
        assertEquals(2, references.getAdapter().getItemCount());
        references.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(league).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url").endsWith("h5/league.html?league_id=1"));
    }

    @Test
    public void emptyDynamicsShowNoDataReferencesStayBlankAndBothFailToNetInvalid() throws Exception {
        openLoaded("8");
        View dynamics = tab("动态");
        View references = tab("资料");
        // Nothing is polled here, so 1500 ms lets both pages finish before the checks.
        Screens.run(1500);
        assertNull(((RecyclerView) dynamics.findViewById(R.id.rv_dynamic)).getAdapter());
        assertNull(((RecyclerView) references.findViewById(R.id.rv_league_reference)).getAdapter());
        assertTrue(shown(dynamics, R.id.ll_no_data));
        // For league 8 the dynamics page shows no-data, while the references page shows neither
        // no-data nor no-net.
        assertFalse(shown(references, R.id.ll_no_data));
        assertFalse(shown(dynamics, R.id.ll_no_net) || shown(references, R.id.ll_no_net));

        openLoaded("1");
        // Requests fail from here, so both tabs, opened after this point, end on no-net.
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:9/");
        View failedDynamics = tab("动态");
        View failedReferences = tab("资料");
        assertTrue(Screens.waitUntil(() -> shown(failedDynamics, R.id.ll_no_net) && shown(failedReferences, R.id.ll_no_net)));
    }
}
