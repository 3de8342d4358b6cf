/*
 * Checks the match detail's info tab, which holds the intelligence of both teams and the match
 * news. The static helpers open a match, click a shown text by its words, and find fragments and
 * lists once they have views. They are package-visible, so other tests can use them too. Tests on
 * matches 3001 and 3007 use the default server. Tests on 9001 and 9002 first point the
 * sportsapi.base_url property at a second BackendServer loaded from detail-edge.json. Failure
 * tests switch that property to an unreachable address after the detail opens, so only the tab's
 * own call fails.
 */
package com.dorvoria.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.response.FootballDetailNewsResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballDetailActivity;
import com.dorvoria.live.activity.MatchDetailScreens;
import com.dorvoria.live.activity.PublicWebActivity;
import com.dorvoria.live.adapter.FootballDetailNewsRVAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import backend.BackendServer;
import host.Backend;
import host.ScreenTest;
import host.Screens;

/** The info tab of the match detail, intelligence of both teams and the match news. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchInfoTabTest extends ScreenTest {
    /**
     * Loopback port 1 serves as the base URL whose calls the failure tests expect to fail.
     */
    static final String DEAD = "http://127.0.0.1:1/";
    /**
     * A single server shared by all tests of this class, started lazily and kept for the rest of
     * the run.
     */
    private static BackendServer edge;

    /** Opens the detail as a schedule row does, on the server the app points at now, and waits for its tabs. */
    static FootballDetailActivity open(String matchId) throws Exception {
        FootballDetailActivity activity = MatchDetailScreens.launch(matchId);
        // The pager's adapter marks the detail's tabs as built, so callers can click a tab
        // straight away.
        assertTrue(Screens.waitUntil(() -> MatchDetailScreens.pager(activity).getAdapter() != null));
        return activity;
    }

    /** The stand-in backend on the test data of src/test/resources/backend/detail-edge.json. */
    static void useEdgeBackend() throws Exception {
        // The lock keeps two callers from starting two servers; after the first call, the same
        // server is reused.
        synchronized (MatchInfoTabTest.class) {
            if (edge == null) edge = BackendServer.start(0, new File("src/test/resources/backend/detail-edge.json"));
        }
        // The property is set on every call, even when the server is already running, because
        // other tests change it.
        System.setProperty("sportsapi.base_url", edge.baseUrl());
    }

    /** Opens the match as the schedule does and selects the tab with that title. */
    static FootballDetailActivity openTab(String matchId, String tab) throws Exception {
        FootballDetailActivity activity = open(matchId);
        // Clicks the shown text that reads tab under stl_football_detail; click throws if no such
        // text is found.
        click(activity.findViewById(R.id.stl_football_detail), tab);
        return activity;
    }

    /** Clicks the shown text view below root that reads text. */
    static void click(View root, String text) {
        View view = find(root, text);
        // The error lists every text under root, so a failure shows what was on screen instead of
        // the missing tab.
        if (view == null) throw new AssertionError("no " + text + " in " + Screens.texts(root));
        view.performClick();
    }

    static View find(View view, String text) {
        // Searches depth-first with the parent before its children, and returns the first match.
        // Only views whose whole ancestor chain is visible (isShown) count; contentEquals compares
        // the CharSequence as text, whatever its type.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The fragment of that class anywhere in the activity, once its view exists. */
    static <T extends BaseFragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // A fragment counts only once its view exists. The search enters a fragment's children
            // only when that fragment has a view, so fragments nested under one without a view are
            // not found.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T child = f.getView() != null ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    public static <T extends BaseFragment> T waitFor(FootballDetailActivity activity, Class<T> type) throws Exception {
        // The lookup is repeated after the wait because the lambda's result is not kept.
        assertTrue(Screens.waitUntil(() -> fragment(activity.getSupportFragmentManager(), type) != null));
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /** The list below the fragment once it shows rows. */
    static RecyclerView rows(BaseFragment fragment, int listId) throws Exception {
        RecyclerView list = fragment.rootView.findViewById(listId);
        // Waits until the list has laid out at least one child row, which means data arrived and
        // was bound.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() > 0));
        return list;
    }

    static boolean shown(BaseFragment fragment, int id) {
        // Like the first file's helper, only VISIBLE counts; INVISIBLE and GONE give false.
        return fragment.rootView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void intelligenceOfBothTeamsThenNewsOpeningTheWebPage() throws Exception {
        FootballDetailActivity activity = openTab("3007", "情报");
        FootballDetailInfoFragment info = waitFor(activity, FootballDetailInfoFragment.class);
        FootballDetailIntelligenceFragment intelligence = waitFor(activity, FootballDetailIntelligenceFragment.class);
        // texts ends each text with a newline. Each team's block is its name followed by its
        // items, the host team first.
        String lines = Screens.texts(rows(intelligence, R.id.rv_detail_intelligence));
        // The sub-tab strip is shown when the match has both intelligence and news.
        assertTrue(shown(info, R.id.stl_football_info));
        assertEquals("阿森纳\n阿森纳主场作战气氛热烈，球迷预计坐满看台。\n阿森纳本赛季定位球得分占比较高。\n"
                + "曼城\n曼城最近三场比赛均有进球入账。\n曼城本赛季定位球得分占比较高。\n", lines);

        click(info.rootView, "新闻");
        FootballDetailNewsFragment news = waitFor(activity, FootballDetailNewsFragment.class);
        RecyclerView list = rows(news, R.id.rv_detail_news);
        assertTrue(Screens.texts(list), Screens.texts(list).startsWith("争冠形势分析：曼城与阿森纳的积分差距会被拉开吗？\n英超\n"));
        // The first news row uses the big-image layout and the second the single-image layout;
        // findViewById returns null when the layout lacks the view.
        assertNotNull(list.getChildAt(0).findViewById(R.id.iv_new_big_img));
        assertNotNull(list.getChildAt(1).findViewById(R.id.iv_new_img));

        // Clicking an item starts PublicWebActivity with web_url set to the server's base URL
        // followed by the news page path. getNextStartedActivity returns the oldest started intent
        // not yet read.
        list.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Backend.start().baseUrl() + "news/5001.html", web.getStringExtra("web_url"));
    }

    @Test
    public void newsOnlyTabHidesTheBarAndOpensOnTheNews() throws Exception {
        // Match 3001 has news only: the strip is GONE, the tab opens on the news, and no
        // intelligence fragment with a view exists.
        FootballDetailActivity activity = openTab("3001", "情报");
        FootballDetailNewsFragment news = waitFor(activity, FootballDetailNewsFragment.class);
        rows(news, R.id.rv_detail_news);
        FootballDetailInfoFragment info = fragment(activity.getSupportFragmentManager(), FootballDetailInfoFragment.class);
        assertEquals(View.GONE, info.rootView.findViewById(R.id.stl_football_info).getVisibility());
        assertNull(fragment(activity.getSupportFragmentManager(), FootballDetailIntelligenceFragment.class));
    }

    @Test
    public void eachNewsTypeHasItsLayoutAndAnEmptySideIsLeftOut() throws Exception {
        useEdgeBackend();
        FootballDetailActivity activity = openTab("9002", "情报");
        String lines = Screens.texts(rows(waitFor(activity, FootballDetailIntelligenceFragment.class), R.id.rv_detail_intelligence));
        // Only one team's block appears, so a side with no items is left out, name included.
        assertEquals("东城\n东城主力前锋伤愈复出。\n", lines);

        click(activity.findViewById(R.id.stl_football_info), "新闻");
        RecyclerView list = rows(waitFor(activity, FootballDetailNewsFragment.class), R.id.rv_detail_news);
        assertEquals(4, list.getChildCount());
        // Each row's expected image slots: type 0 none, 1 one small image, 2 three images, 3 one
        // big image. Counting all five ids per row checks that no other slot exists, and the inner
        // loop checks the expected ones are present.
        int[][] images = {{}, {R.id.iv_new_img}, {R.id.iv_new_img_left, R.id.iv_new_img_mid, R.id.iv_new_img_right}, {R.id.iv_new_big_img}};
        int[] all = {R.id.iv_new_img, R.id.iv_new_img_left, R.id.iv_new_img_mid, R.id.iv_new_img_right, R.id.iv_new_big_img};
        for (int type = 0; type < 4; type++) {
            View row = list.getChildAt(type);
            int found = 0;
            for (int id : all) found += row.findViewById(id) != null ? 1 : 0;
            assertEquals("images of type " + type, images[type].length, found);
            for (int id : images[type]) assertNotNull(row.findViewById(id));
        }
        assertEquals("the text item has no tag", View.GONE, list.getChildAt(0).findViewById(R.id.tv_news_tag).getVisibility());
        assertEquals("东城更衣室气氛轻松", ((TextView) list.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString());

        // a row with four images fills all three slots
        String image = Backend.start().baseUrl() + "img/news_9102_1.png?w=240&h=160";
        list.setAdapter(new FootballDetailNewsRVAdapter(activity, Collections.singletonList(new Gson().fromJson("{\"type\":2,"
                + "\"news_tag_color\":\"#2C79F8\",\"images\":[\"" + image + "\",\"" + image + "\",\"" + image + "\",\"" + image + "\"]}",
                FootballDetailNewsResponse.DataBean.class))));
        // Gives the new adapter time to lay out its row before the view is read.
        Screens.run(300);
        ImageView right = list.getChildAt(0).findViewById(R.id.iv_new_img_right);
        // Glide keeps its Request as the ImageView's tag, so a completed request on the right slot
        // shows the third slot was filled.
        assertTrue(Screens.waitUntil(() -> right.getTag() instanceof Request && ((Request) right.getTag()).isComplete()));

        // a type outside 0-3 is shown as text only
        list.setAdapter(new FootballDetailNewsRVAdapter(activity, Collections.singletonList(new Gson().fromJson(
                "{\"type\":4,\"title\":\"东城新帅亮相\",\"news_tag_color\":\"#2C79F8\",\"images\":[]}", FootballDetailNewsResponse.DataBean.class))));
        Screens.run(100);
        assertEquals("东城新帅亮相", ((TextView) list.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString());
    }

    @Test
    public void noIntelligenceAndNoNewsShowNoData() throws Exception {
        useEdgeBackend();
        FootballDetailActivity activity = openTab("9001", "情报");
        FootballDetailIntelligenceFragment intelligence = waitFor(activity, FootballDetailIntelligenceFragment.class);
        // With no intelligence for 9001, the tab shows ll_no_data instead of rows.
        assertTrue(Screens.waitUntil(() -> shown(intelligence, R.id.ll_no_data)));

        click(activity.findViewById(R.id.stl_football_info), "新闻");
        FootballDetailNewsFragment news = waitFor(activity, FootballDetailNewsFragment.class);
        assertTrue(Screens.waitUntil(() -> shown(news, R.id.ll_no_data)));
        // The news list has no child rows when its no-data view is shown.
        assertEquals(0, ((RecyclerView) news.rootView.findViewById(R.id.rv_detail_news)).getChildCount());
    }

    @Test
    public void networkErrorShowsNetInvalidAndReloadFetchesAgain() throws Exception {
        FootballDetailActivity activity = open("3007");
        // The URL changes after the detail has opened, so only the info tab's call fails, and it
        // also shows the net_failed toast.
        System.setProperty("sportsapi.base_url", DEAD);
        click(activity.findViewById(R.id.stl_football_detail), "情报");
        FootballDetailIntelligenceFragment intelligence = waitFor(activity, FootballDetailIntelligenceFragment.class);
        assertTrue(Screens.waitUntil(() -> shown(intelligence, R.id.ll_no_net)));
        assertEquals(activity.getString(R.string.net_failed), ShadowToast.getTextOfLatestToast());

        // Backend.start is called before the reload, and the test then expects rows to arrive and
        // ll_no_net to be GONE.
        Backend.start();
        intelligence.rootView.findViewById(R.id.tv_reload).performClick();
        rows(intelligence, R.id.rv_detail_intelligence);
        assertEquals(View.GONE, intelligence.rootView.findViewById(R.id.ll_no_net).getVisibility());
    }
}
