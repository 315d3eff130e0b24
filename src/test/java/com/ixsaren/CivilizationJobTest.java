/*
 * Drives the online-class tab of the main screen, and the village, unit and estate screens its
 * tiles open, against the stub server, checking rows, header taps, banners, filters and paging.
 * Some tests rewrite server answers by installing Apache HTTP interceptors on the app's shared
 * client: answer() records a path fragment with replacement data, the request interceptor
 * remembers each thread's URI, and the response interceptor swaps the body whenever that URI
 * contains a recorded fragment, logging the request in ANSWERED. Any test that calls answer() or
 * noLists() restores plain answers in finally, so later tests in the same run are not affected.
 */
package com.ixsaren;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.ui.activity.GlobalSearchActivity;
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.ui.activity.WenMingCunActivity;
import com.ixsaren.ui.activity.WenMingDanweiActivity;
import com.ixsaren.ui.activity.WenMingXiaoQuActivity;
import com.ixsaren.util.HttpUtil;

import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Test;
import org.robolectric.Shadows;

import it.sephiroth.android.library.widget.HListView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Jobs 4 and 5: the 网上文明课堂 tab and the 文明村 / 文明单位 / 文明小区 screens its tiles open. */
public class CivilizationJobTest extends AppTestBase {

    /**
     * Shows the tab through the bottom button, then checks its rows, row taps, the tile and search
     * headers and the banner, each through the intent they start.
     */
    @Test
    public void onlineClassTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_destination);
        CivilizationOnlineFragment tab = fragment(main, CivilizationOnlineFragment.class);
        PullToRefreshListView list = tab.listView;
        // rows() is null until the screen sets its adapter, so the null check keeps the count call
        // from throwing while the first page is still loading.
        waitFor(() -> rows(list) != null && rows(list).getCount() == 3);
        assertEquals("网上文明课堂：礼仪从小事做起", text(rows(list), 0, R.id.today_item_tv_title));
        View view = tab.getView();
        // The header title is filled by a separate answer from the rows, so it gets its own wait.
        waitFor(() -> "网上文明课堂：礼仪从小事做起".equals(
                ((TextView) view.findViewById(R.id.item_tv_title)).getText().toString()));

        // Positions include the header rows, so 3 is a data row; its article id comes through as
        // the id extra.
        list.getRefreshableView().performItemClick(null, 3, 0);
        assertEquals("wz02", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));
        // the header rows and the pull-up footer row open nothing
        list.getRefreshableView().performItemClick(null, 1, 0);
        list.getRefreshableView().performItemClick(null, 5, 0);
        // getNextStartedActivity removes the intent it returns, so null here means neither of the
        // two taps started anything.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        // The linear_zhen tile opens one fixed article rather than a screen of its own.
        view.findViewById(R.id.linear_zhen).performClick();
        assertEquals("07352399083b40c29df5b10394dedd21",
                next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));

        view.findViewById(R.id.header_search).performClick();
        // The search header passes type "2" to the search screen.
        assertEquals("2", next(main, GlobalSearchActivity.class).getIntent().getStringExtra("type"));

        // the banner under the carousel opens its article once the answer has landed
        waitFor(() -> {
            // The tap is repeated each round because a tap made before the banner answer lands
            // starts nothing; peek leaves the intent in place for next() to take.
            view.findViewById(R.id.header_top_bg).performClick();
            return Shadows.shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals("wz03", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void emptyCarouselAndBannerNoRows() throws Exception {
        // The carousel and banner class ids answer empty lists, and the channel's pages answer
        // with no list at all.
        noLists("23d1ebd7", "b9c5be4b", "8b0a20a6");
        try {
            MainActivity main = start(MainActivity.class);
            click(main, R.id.main_btn_destination);
            CivilizationOnlineFragment tab = fragment(main, CivilizationOnlineFragment.class);
            // Three rewritten answers mean that the carousel, the banner and the first channel
            // page have each been answered once.
            waitFor(() -> ANSWERED.size() == 3);
            settle();
            // The pull-up listener is called directly; a fourth rewritten answer shows that it
            // asked for another page.
            tab.onPullUpToRefresh(tab.listView);
            waitFor(() -> ANSWERED.size() == 4);
            settle();
            // Pages without a list add no rows, even after the pull up.
            assertEquals(0, rows(tab.listView).getCount());
            tab.getView().findViewById(R.id.header_top_bg).performClick();
            // With an empty banner list, tapping the banner image must start nothing.
            assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        } finally {
            // Runs even when an assertion above fails, so the interceptors never leak into other
            // tests.
            plainAnswers();
        }
    }

    /**
     * Visits the three screens in turn from the same tab view; each screen checks its first row
     * and its banner, and the unit and estate screens also check their own headers.
     */
    @Test
    public void villageUnitAndEstateScreens() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_destination);
        View tab = fragment(main, CivilizationOnlineFragment.class).getView();

        tab.findViewById(R.id.linear_cun).performClick();
        WenMingCunActivity cun = next(main, WenMingCunActivity.class);
        PullToRefreshListView cunList = (PullToRefreshListView) cun.findViewById(R.id.listView);
        // Both the village list's pages together hold two rows here; the pull up below finds no
        // page after them.
        waitFor(() -> rows(cunList) != null && rows(cunList).getCount() == 2);
        assertEquals("李子园村", text(rows(cunList), 0, R.id.item_tv_title));
        bannerOpens(cun, R.id.cun_iv_bg, "cun01");
        pullUpAtLastPage(cun, cunList);
        // A pull down reloads page 1 and must leave the same two rows, not two more added to them.
        pullDown(cun, cunList);
        assertEquals(2, rows(cunList).getCount());

        tab.findViewById(R.id.linear_danwei).performClick();
        WenMingDanweiActivity danwei = next(main, WenMingDanweiActivity.class);
        PullToRefreshListView danweiList = (PullToRefreshListView) danwei.findViewById(R.id.listView);
        waitFor(() -> rows(danweiList) != null && rows(danweiList).getCount() == 2);
        assertEquals("远成集团", text(rows(danweiList), 0, R.id.item_tv_name));
        // the strip holds the second channel
        HListView strip = (HListView) danwei.findViewById(R.id.header_hlistview);
        // The strip's first child is a row container; it holds two items once the second channel's
        // answer has arrived.
        waitFor(() -> ((ViewGroup) strip.getChildAt(0)).getChildCount() == 2);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();
        // Tapping the strip's second item opens that channel article, dw04, from the unit screen.
        assertEquals("dw04", next(danwei, NewsDetailActivity.class).getIntent().getStringExtra("id"));
        bannerOpens(danwei, R.id.header_iv_topbg, "dw01");
        pullUpAtLastPage(danwei, danweiList);

        tab.findViewById(R.id.linear_xiaoqu).performClick();
        WenMingXiaoQuActivity xiaoqu = next(main, WenMingXiaoQuActivity.class);
        PullToRefreshListView xiaoquList = (PullToRefreshListView) xiaoqu.findViewById(R.id.listView);
        waitFor(() -> rows(xiaoquList) != null && rows(xiaoquList).getCount() == 2);
        assertEquals("樱花苑小区", text(rows(xiaoquList), 0, R.id.item_tv_name));
        bannerOpens(xiaoqu, R.id.xiaoqu_top_bg, "xq01");
        // The header_putuo filter narrows the estate list to the one row for that district.
        xiaoqu.findViewById(R.id.header_putuo).performClick();
        waitFor(() -> rows(xiaoquList).getCount() == 1);
        assertEquals("登云苑", text(rows(xiaoquList), 0, R.id.item_tv_name));
        // Position 2 is the one data row after the header, which carries article id xq03.
        xiaoquList.getRefreshableView().performItemClick(null, 2, 0);
        assertEquals("xq03", next(xiaoqu, NewsDetailActivity.class).getIntent().getStringExtra("id"));
        // header_shanghai lifts the filter again, and the list goes back to both rows.
        xiaoqu.findViewById(R.id.header_shanghai).performClick();
        waitFor(() -> rows(xiaoquList).getCount() == 2);
        pullDown(xiaoqu, xiaoquList);
    }

    @Test
    public void noBannerAndNoRows() throws Exception {
        // The banner path answers an empty list and the article list path answers no list with two
        // pages, so each screen gets no banner and no rows while more pages seem to remain.
        answer("searchLink", "{\"list\":[],\"maxPage\":1}");
        answer("searchArticleList", "{\"maxPage\":2}");
        try {
            // Header row 1 is tapped on each screen; with no banner data behind it, nothing may
            // start.
            emptyList(start(WenMingCunActivity.class), R.id.listView, 1);
            emptyList(start(WenMingDanweiActivity.class), R.id.listView, 1);
            emptyList(start(WenMingXiaoQuActivity.class), R.id.listView, 1);
        } finally {
            plainAnswers();
        }
    }

    /** Taps the header image until the banner's answer has landed; it opens that article. */
    private static void bannerOpens(Activity screen, int id, String article) throws Exception {
        // Each round first taps, then checks, so the banner tap that finally starts a screen is
        // the one whose intent next() receives.
        waitFor(() -> {
            screen.findViewById(id).performClick();
            return Shadows.shadowOf(screen).peekNextStartedActivity() != null;
        });
        Intent intent = next(screen, NewsDetailActivity.class).getIntent();
        assertEquals(article, intent.getStringExtra("id"));
        // Banner articles are opened with type "img", unlike plain row taps, which the tests here
        // check only by id.
        assertEquals("img", intent.getStringExtra("type"));
    }

    /**
     * Searches the main screen's attached support fragments and returns the first one of the given
     * type; it fails when that tab has never been shown.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The screen's own adapter behind the list's header rows, or null before one is set. */
    static ListAdapter rows(PullToRefreshListView list) {
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        // ListView wraps its adapter in a HeaderViewListAdapter once headers or footers are
        // present; unwrapping means counts and positions cover only data rows.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Builds a fresh row view with no recycled view and no parent, so the text read does not
     * depend on which rows happen to be on screen.
     */
    static String text(ListAdapter rows, int row, int id) {
        return ((TextView) rows.getView(row, null, null).findViewById(id)).getText().toString();
    }

    /** A pull up on the last page toasts and asks for nothing. */
    @SuppressWarnings("unchecked")
    static void pullUpAtLastPage(Activity screen, PullToRefreshListView list) throws Exception {
        // The listener is the screen itself, so every screen passed in must implement
        // OnRefreshListener2.
        int before = rows(list).getCount();
        ((PullToRefreshBase.OnRefreshListener2<ListView>) screen).onPullUpToRefresh(list);
        // Settling is enough here because the expected outcome is a toast and no change, not an
        // answer to wait for.
        settle();
        assertEquals("没有更多了！", toast());
        assertEquals(before, rows(list).getCount());
    }

    // The request each client thread is on: the client's shared context can hold another's.
    private static final ThreadLocal<String> ASKED = new ThreadLocal<>();
    /**
     * Maps a path fragment to the JSON data that replaces the answer; interceptors read it on the
     * client's threads, hence a concurrent map.
     */
    private static final Map<String, String> ODD = new ConcurrentHashMap<>();
    /** The requests answered with other data since answer() was first called. */
    static final List<String> ANSWERED = new CopyOnWriteArrayList<>();
    /**
     * Runs on the thread sending the request and stores that thread's URI, which the response
     * interceptor on the same thread reads back.
     */
    private static final HttpRequestInterceptor ASK = (request, ctx) -> ASKED.set(request.getRequestLine().getUri());
    private static final HttpResponseInterceptor ANSWER = (response, ctx) -> {
        for (Map.Entry<String, String> odd : ODD.entrySet()) {
            // The URI is only matched as a substring, so the fragment "searchLink" matches any
            // path that contains it.
            if (ASKED.get().contains(odd.getKey())) {
                // The original body is consumed before it is replaced, so the connection can be
                // released.
                response.getEntity().consumeContent();
                // The data goes inside the app's usual answer wrapper: for example, {"maxPage":2}
                // becomes {"code":"0","msg":"","data":{"maxPage":2}}.
                response.setEntity(new StringEntity("{\"code\":\"0\",\"msg\":\"\",\"data\":" + odd.getValue() + "}", "UTF-8"));
                ANSWERED.add(ASKED.get());
            }
        }
    };

    /** Until plainAnswers(), the server's answers on paths holding path carry data instead. */
    static void answer(String path, String data) {
        // Interceptors need the DefaultHttpClient under the app's shared client; the cast assumes
        // that this is what sits there.
        DefaultHttpClient client = (DefaultHttpClient) HttpUtil.getClient().getHttpClient();
        // Only the first answer() since the last plainAnswers() installs the interceptors, so each
        // interceptor is registered once, no matter how many paths are added.
        if (ODD.isEmpty()) {
            client.addRequestInterceptor(ASK);
            client.addResponseInterceptor(ANSWER);
        }
        // A second call for the same path replaces its data rather than adding a second rewrite.
        ODD.put(path, data);
    }

    static void plainAnswers() {
        DefaultHttpClient client = (DefaultHttpClient) HttpUtil.getClient().getHttpClient();
        // Every lambda has its own generated class, so removing by class takes out exactly these
        // interceptors and leaves the client's own ones alone.
        client.removeRequestInterceptorByClass(ASK.getClass());
        client.removeResponseInterceptorByClass(ANSWER.getClass());
        // Emptying ODD makes the next answer() install the interceptors again; clearing ANSWERED
        // lets the next test count from zero.
        ODD.clear();
        ANSWERED.clear();
    }

    /** Until plainAnswers(), the carousel and banner of these class ids answer an empty list, the channel's pages no list. */
    static void noLists(String carousel, String banner, String channel) {
        answer(carousel, "{\"list\":[],\"maxPage\":0}");
        answer(banner, "{\"list\":[],\"maxPage\":0}");
        answer(channel, "{\"maxPage\":2}");
    }

    /** A list answered without rows shows none, nor after a pull up; a tap on its header row (if > 0) opens nothing. */
    @SuppressWarnings("unchecked")
    static void emptyList(Activity screen, int listId, int headerRow) throws Exception {
        PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(listId);
        // Waiting only for the adapter to be set shows the first answer was applied, whatever it
        // held.
        waitFor(() -> rows(list) != null);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) screen).onPullUpToRefresh(list);
        // After the pull up nothing should arrive, so the count is checked after a settle instead
        // of a wait.
        settle();
        assertEquals(0, rows(list).getCount());
        // A header row of 0 skips the tap, for screens that have no header to test.
        if (headerRow > 0) {
            list.getRefreshableView().performItemClick(null, headerRow, 0);
        }
        // Taking the next started intent also checks that no screen was started before the tap.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    /** A pull down, released as a finger does, loads page 1 again: the adapter is set anew, the header goes. */
    @SuppressWarnings("unchecked")
    static void pullDown(Activity screen, PullToRefreshListView list) throws Exception {
        // The adapter is kept so a reload can be detected: page 1 sets a new adapter object rather
        // than refilling the old one.
        ListAdapter before = list.getRefreshableView().getAdapter();
        // Puts the list into its refreshing state without scrolling, as a release after a drag
        // would, so the wait below can see it finish.
        list.setRefreshing(false);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) screen).onPullDownToRefresh(list);
        // Both conditions must hold: a new adapter shows page 1 was loaded again, and an idle list
        // shows the screen ended the refresh.
        waitFor(() -> list.getRefreshableView().getAdapter() != before && !list.isRefreshing());
    }
}
