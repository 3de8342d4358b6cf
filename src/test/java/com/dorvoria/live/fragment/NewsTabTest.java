/*
 * Checks the news tab of MainActivity under Robolectric: tags loaded as pager pages, a tag's news
 * list with its banner, header and paging, the fast-news feed with day headers, pull to refresh,
 * empty replies and network errors. openNewsTab launches the activity, taps tab 3 and caches the
 * news fragment's root view and pager, which tapTag and page then use. Tests wait for the pager's
 * adapter, which stays null while the tags fail to load. Lists page through scrollToEnd and
 * refresh through pullDown. headers and dates split fast-news rows into day headers (item type 1)
 * and the dates the rows carry.
 */
package com.dorvoria.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvoria.base.network.response.DiscoveryFastNewsResponse.RespBean.DataBeanX.DataBean;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballLeagueActivity;
import com.dorvoria.live.activity.MainActivity;
import com.dorvoria.live.activity.PublicWebActivity;
import com.dorvoria.live.adapter.FastNewsAdapter;
import com.dorvoria.live.adapter.HomeNewsAdapter;
import com.dorvoria.live.model.FootballNewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import host.Backend;
import host.ScreenTest;
import host.Screens;
import okhttp3.mockwebserver.MockWebServer;

/** The news tab (MainActivity tab 3): tags as pages, a tag's news list, the fast-news feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsTabTest extends ScreenTest {
    private MainActivity main;
    private View newsRoot;
    private ViewPager pager;

    /** Starts MainActivity, waits out the splash and taps the news tab as a user would. */
    private void openNewsTab() throws Exception {
        main = Screens.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tapTab(main, 3);
        Screens.run(100);
        // rootView is read straight from MainNewsFragment, found by its fragment tag, so the tab
        // must already be tapped.
        newsRoot = ((MainNewsFragment) main.getSupportFragmentManager().findFragmentByTag("MainNewsFragment")).rootView;
        // The pager with one page per tag.
        pager = newsRoot.findViewById(R.id.vp_main_match);
    }

    /** Taps the tag title and returns its page. */
    private Fragment tapTag(String name) {
        Screens.withText(newsRoot.findViewById(R.id.magic_indicator), name).performClick();
        // The tapped title moves the pager, so the current item is that tag's page.
        return page(pager.getCurrentItem());
    }

    private Fragment page(int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** Scrolls a little (so the list can page again), then to its end. */
    static void scrollToEnd(RecyclerView list) throws Exception {
        // Each scroll gets 100 ms of run time, so layout and any load-more callback can run before
        // the next step.
        list.scrollBy(0, 1);
        Screens.run(100);
        list.scrollBy(0, 100000);
        Screens.run(100);
    }

    /** A finger pulling the list down well past the refresh header. */
    static void pullDown(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position at x 100: down at 100, moves to 150 then 700,
        // and up at 700, a 600 px pull.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}};
        for (int[] move : moves) {
            // Arguments are evaluated left to right, so each event gets the previous t as its down
            // time and t + 20 as its event time; the four event times fall 20, 40, 60 and 80 ms
            // after the start.
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, move[0], 100, move[1], 0));
        }
    }

    private static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        // False both when the id is missing from this layout and when the view is hidden, so waits
        // can poll before the view exists.
        return view != null && view.isShown();
    }

    @Test
    public void tagsBecomePagesStartingOnTheDefaultTag() throws Exception {
        openNewsTab();
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null));
        String titles = Screens.texts(newsRoot.findViewById(R.id.magic_indicator));
        // Tag titles in pager order, each followed by a newline.
        assertEquals("快讯\n头条\n英超\n西甲\n中超\n欧冠\n", titles);
        // The pager opens on index 1, the second tag, not the first.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(page(0) instanceof MainFastNewsFragment);
        for (int i = 1; i < 6; i++) {
            assertTrue(page(i) instanceof MainNewsChildFragment);
            // Pages 1 to 4 carry tag ids 2 to 5, and page 5 carries 7: i = 3 gives "4", i = 5
            // gives "7".
            assertEquals(String.valueOf(i == 5 ? 7 : i + 1), page(i).getArguments().getString("tag_id"));
        }
        assertEquals("1", page(0).getArguments().getString("tag_id"));
        // == checks identity: tapping the title must show the very page the adapter returns for
        // index 3.
        assertTrue(tapTag("西甲") == page(3));
    }

    @Test
    public void newsListPagesByTheLastNewsIdAndRoutesTaps() throws Exception {
        openNewsTab();
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null));
        View child = page(1).getView();
        RecyclerView list = child.findViewById(R.id.rv_main_news_child);
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() > 0));
        List<FootballNewsItem> items = ((HomeNewsAdapter) list.getAdapter()).getData();
        // banner, hot header, then the first page of six rows
        assertEquals(0, items.get(0).getItemType());
        // The banner item carries three banner entries.
        assertEquals(3, items.get(0).getBannerUrls().size());
        assertEquals(1, items.get(1).getItemType());
        assertTrue(Screens.texts(list).contains("今日热点"));
        assertEquals(8, items.size());
        assertTrue(Screens.texts(list).contains(items.get(2).getTodayHotNews().getTitle()));
        Set<String> ids = new HashSet<>();
        for (FootballNewsItem item : items.subList(2, 8)) {
            // News rows use item types 2 to 4; their ids are kept so the test can show that the
            // next page brings a new one.
            assertTrue(item.getItemType() >= 2 && item.getItemType() <= 4);
            ids.add(item.getTodayHotNews().getNews_id());
        }

        // load more: the next page follows the last row, with no banner or header again
        scrollToEnd(list);
        assertTrue(Screens.waitUntil(() -> items.size() == 9));
        // The added row's id is new and index 0 is still the banner, so the page was appended
        // rather than replacing the list.
        assertFalse(ids.contains(items.get(8).getTodayHotNews().getNews_id()));
        assertEquals(0, items.get(0).getItemType());
        // past the end: a toast, and the rows stay
        scrollToEnd(list);
        assertTrue(Screens.waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(9, items.size());

        // a row and a banner page route through UrlRouter: http opens PublicWebActivity
        list.scrollToPosition(0);
        // The run lets the scroll to the top lay out positions 0 and 2 before they are read.
        Screens.run(300);
        // Position 2 is the first news row after the banner and the header.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent row = shadowOf(main).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), row.getComponent().getClassName());
        assertEquals(items.get(2).getTodayHotNews().getUrl(), row.getStringExtra("web_url"));
        // The banner's first child is its inner ViewPager, and that pager's first child page is
        // clicked.
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // The banner's router value is passed on as web_url.
        assertEquals(items.get(0).getBannerUrls().get(0).getRouter(), web.getStringExtra("web_url"));
    }

    @Test
    public void tagWithoutNewsShowsNoData() throws Exception {
        openNewsTab();
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null));
        View child = tapTag("欧冠").getView();
        assertTrue(Screens.waitUntil(() -> shown(child, R.id.ll_no_data)));
        // The no-data view comes with an adapter holding no items at all.
        assertEquals(0, ((RecyclerView) child.findViewById(R.id.rv_main_news_child)).getAdapter().getItemCount());
    }

    @Test
    public void fastNewsShowsDatedRowsRefreshesPagesAndRoutes() throws Exception {
        openNewsTab();
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null));
        View fast = tapTag("快讯").getView();
        RecyclerView list = fast.findViewById(R.id.rv_discovery_fast_news);
        FastNewsAdapter adapter = (FastNewsAdapter) list.getAdapter();
        assertTrue(Screens.waitUntil(() -> adapter.getData().size() > 0));
        List<DataBean> rows = adapter.getData();
        // The first page holds 8 rows besides headers, and there is one header for each distinct
        // date.
        assertEquals(8, rows.size() - headers(rows).size());
        assertEquals(new HashSet<>(dates(rows)).size(), headers(rows).size());
        // a row: time, league, title, its content and, when it has one, its image
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is the first row after the first day header at position 0.
        assertEquals(rows.get(1).getTitle(), ((TextView) first.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(rows.get(1).getContent(), ((TextView) first.findViewById(R.id.text_tv)).getText().toString());
        assertEquals(rows.get(1).getLeague_name(), ((TextView) first.findViewById(R.id.type_match_tv)).getText().toString());
        // The creation time shows as two-digit hours and minutes.
        assertTrue(((TextView) first.findViewById(R.id.create_time_tv)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertNotNull(rows.get(1).getFlash_image());
        assertEquals(View.VISIBLE, first.findViewById(R.id.container_iv).getVisibility());
        // Position 2 has no image, so its image container is GONE.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.container_iv).getVisibility());
        // the first load shows no notify banner; a user's pull to refresh does
        assertFalse(shown(fast, R.id.tv_refresh_info));
        pullDown(fast.findViewById(R.id.srl_discovery_fast_news));
        // A user's pull shows the refresh banner with the text for no new fast news.
        assertTrue(Screens.waitUntil(() -> shown(fast, R.id.tv_refresh_info)));
        assertEquals("暂无新快讯", ((TextView) fast.findViewById(R.id.tv_refresh_info)).getText().toString());

        // more by the last flash id: a day already shown gets no second header
        String last = rows.get(rows.size() - 1).getFlash_id();
        scrollToEnd(list);
        // The second page doubles the non-header rows to 16.
        assertTrue(Screens.waitUntil(() -> rows.size() - headers(rows).size() == 16));
        assertEquals(new HashSet<>(dates(rows)).size(), headers(rows).size());
        Set<String> ids = new HashSet<>();
        for (DataBean row : rows) {
            // Set.add returns false for a repeated id, so each non-header row must have a unique
            // flash id; headers are skipped.
            assertTrue(row.getItemType() == 1 || ids.add(row.getFlash_id()));
        }
        assertTrue(ids.contains(last));
        // nothing after the last one: the footer says so
        scrollToEnd(list);
        // Paging again past the end changes the footer text to the no-more-data message.
        assertTrue(Screens.waitUntil(() -> "没有更多数据了".equals(((TextView) fast.findViewById(R.id.tv_footer_info)).getText().toString())));
        assertTrue(shown(fast, R.id.tv_footer_info));

        // a row routes through UrlRouter: mojiety://league?league_id=1 opens the league page
        list.scrollToPosition(0);
        Screens.run(300);
        // The first row's route opens FootballLeagueActivity with league_id 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent league = shadowOf(main).getNextStartedActivity();
        assertEquals(FootballLeagueActivity.class.getName(), league.getComponent().getClassName());
        assertEquals("1", league.getStringExtra("league_id"));

        // a row without content, bound again to a used row, shows no earlier row's content
        rows.get(1).setContent("");
        // After content is cleared and the adapter refreshed, position 1 is bound again; text_tv
        // must be empty rather than keep the text it showed before.
        adapter.refreshData();
        Screens.run(100);
        assertEquals("", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_tv)).getText().toString());
    }

    /** A pull to refresh that finds no news takes the rows off both lists; the next one that finds news shows them again. */
    @Test
    public void refreshWithNoNewsClearsTheRowsShownAndTheNextRefreshShowsThemAgain() throws Exception {
        openNewsTab();
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null));
        View child = page(1).getView();
        View fast = tapTag("快讯").getView();
        RecyclerView childList = child.findViewById(R.id.rv_main_news_child);
        RecyclerView fastList = fast.findViewById(R.id.rv_discovery_fast_news);
        // More than two items in each list means real rows beyond the leading header items. The
        // titles read at positions 2 and 1 belong to the first news row of each list.
        assertTrue(Screens.waitUntil(() -> childList.getAdapter().getItemCount() > 2 && fastList.getAdapter().getItemCount() > 2));
        String childTitle = ((HomeNewsAdapter) childList.getAdapter()).getData().get(2).getTodayHotNews().getTitle();
        String fastTitle = ((FastNewsAdapter) fastList.getAdapter()).getData().get(1).getTitle();
        assertTrue(Screens.texts(childList).contains(childTitle) && Screens.texts(fastList).contains(fastTitle));

        // This reply has empty data and today_hot_news, and both pulls get it while the server
        // runs.
        MockWebServer server = Backend.answering("{\"code\":0,\"msg\":\"\",\"resp\":[{\"notify_message\":\"\",\"data\":[],\"today_hot_news\":[]}]}");
        try {
            pullDown(fast.findViewById(R.id.srl_discovery_fast_news));
            pullDown(child.findViewById(R.id.srl_news));
            assertTrue(Screens.waitUntil(() -> shown(fast, R.id.ll_no_data) && shown(child, R.id.ll_no_data)));
            // A further 300 ms lets both lists drop their rows before their texts are read.
            Screens.run(300);
            assertFalse(Screens.texts(childList).contains(childTitle));
            assertFalse(Screens.texts(fastList).contains(fastTitle));
        } finally {
            server.shutdown();
        }
        // Once the pinned server is shut down, Backend.start serves the usual data again, so the
        // next pulls bring both titles back.
        Backend.start();
        pullDown(fast.findViewById(R.id.srl_discovery_fast_news));
        pullDown(child.findViewById(R.id.srl_news));
        assertTrue(Screens.waitUntil(() -> Screens.texts(childList).contains(childTitle) && Screens.texts(fastList).contains(fastTitle)));
        assertFalse(shown(fast, R.id.ll_no_data) || shown(child, R.id.ll_no_data));
    }

    private static List<DataBean> headers(List<DataBean> rows) {
        // Collects header rows, item type 1, in list order.
        List<DataBean> headers = new ArrayList<>();
        for (DataBean row : rows) {
            if (row.getItemType() == 1) {
                headers.add(row);
            }
        }
        return headers;
    }

    private static List<String> dates(List<DataBean> rows) {
        // One date per row, headers included, so a set of these dates counts distinct days.
        List<String> dates = new ArrayList<>();
        for (DataBean row : rows) {
            dates.add(row.getDate());
        }
        return dates;
    }

    @Test
    public void networkErrorsShowNetInvalidAndRetryReloads() throws Exception {
        // The dead port is set before launch, so the tag load fails and no adapter is set.
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:9/");
        openNewsTab();
        View netInvalid = newsRoot.findViewById(R.id.ll_no_net);
        assertTrue(Screens.waitUntil(netInvalid::isShown));
        assertTrue(pager.getAdapter() == null);
        // retry: the tags load, then the pages' first loads fail
        Backend.start();
        newsRoot.findViewById(R.id.tv_reload).performClick();
        // The dead port is set again right after the tap: the tag request still gets through, but
        // the pages' first loads fail.
        System.setProperty("sportsapi.base_url", "http://127.0.0.1:9/");
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null && !netInvalid.isShown()));
        View child = page(1).getView();
        assertTrue(Screens.waitUntil(() -> shown(child, R.id.ll_no_net)));
        View fast = tapTag("快讯").getView();
        assertTrue(Screens.waitUntil(() -> shown(fast, R.id.ll_no_net)));
        // the fast news retries
        Backend.start();
        // With the backend started, the fast-news page's own reload fills its list and hides its
        // no-net view.
        fast.findViewById(R.id.tv_reload).performClick();
        RecyclerView list = fast.findViewById(R.id.rv_discovery_fast_news);
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() > 1 && !shown(fast, R.id.ll_no_net)));
    }
}
