/*
 * Tests the service tab of MainActivity and the notice, activity and brand lists it opens, using
 * CivilizationJobTest's helpers for rows, text, paging and canned replies. serviceTab waits for
 * every part of the tab to load, then checks counts and titles and that each kind of click opens
 * the right screen with the right id. The brand check adds a request interceptor to the app's
 * shared HTTP client to see which pages are asked for, and removes it afterwards so later requests
 * are not recorded. listsAnsweredWithoutRows swaps three replies for rowless ones and restores
 * them in finally.
 */
package com.ixsaren;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.ui.activity.ActiveActivity;
import com.ixsaren.ui.activity.GongGaoActivity;
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.ui.activity.PinPaiActivity;
import com.ixsaren.ui.activity.PmActivity;
import com.ixsaren.ui.activity.TeamActivity;
import com.ixsaren.util.HttpUtil;

import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.ixsaren.CivilizationJobTest.answer;
import static com.ixsaren.CivilizationJobTest.emptyList;
import static com.ixsaren.CivilizationJobTest.fragment;
import static com.ixsaren.CivilizationJobTest.plainAnswers;
import static com.ixsaren.CivilizationJobTest.pullDown;
import static com.ixsaren.CivilizationJobTest.pullUpAtLastPage;
import static com.ixsaren.CivilizationJobTest.rows;
import static com.ixsaren.CivilizationJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 6 and 7: the 志工服务 tab, and the 公告 / 活动 / 品牌 lists its tiles open. */
public class ServiceJobTest extends AppTestBase {

    @Test
    public void serviceTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_service);
        VoluntaryServiceFragment tab = fragment(main, VoluntaryServiceFragment.class);
        TextView carouselTitle = (TextView) tab.getView().findViewById(R.id.item_tv_title);
        // One wait covers the carousel title, both lists' adapters and three brand items in the
        // strip's first child, since they load from separate replies.
        waitFor(() -> "志愿服务时长认定办法".equals(carouselTitle.getText().toString())
                && tab.listview_buttom.getAdapter() != null && tab.listview_middle.getAdapter() != null
                && ((ViewGroup) tab.hlistView.getChildAt(0)).getChildCount() == 3);

        // bottom list: channel 560a…; middle list: link class 4925…; brand strip: channel 2b8d…
        assertEquals(2, tab.listview_buttom.getAdapter().getCount());
        assertEquals("志愿者招募：周末关爱老人", text(tab.listview_buttom.getAdapter(), 1, R.id.item_tv_title));
        assertEquals(2, tab.listview_middle.getAdapter().getCount());
        assertEquals("关于评选年度优秀志愿者的通知", text(tab.listview_middle.getAdapter(), 1, R.id.item_tv_title));

        // Position 1 of the bottom list opens zg02, and position 0 of the middle list opens hd01.
        tab.listview_buttom.performItemClick(null, 1, 0);
        assertEquals("zg02", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));
        tab.listview_middle.performItemClick(null, 0, 0);
        assertEquals("hd01", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));
        ((ViewGroup) tab.hlistView.getChildAt(0)).getChildAt(2).performClick();
        // The third brand item opens pp03.
        assertEquals("pp03", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));

        // The project and station tiles are checked only for the class of the activity they start.
        tab.getView().findViewById(R.id.linear_pm).performClick();
        next(main, PmActivity.class);
        tab.getView().findViewById(R.id.linear_zhandian).performClick();
        next(main, TeamActivity.class);
    }

    @Test
    public void noticeActivityAndBrandLists() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_service);
        View tab = fragment(main, VoluntaryServiceFragment.class).getView();

        tab.findViewById(R.id.title_search).performClick();
        GongGaoActivity notices = next(main, GongGaoActivity.class);
        pageThrough(notices, R.id.today_item_tv_title, "关于评选年度优秀志愿者的通知");

        tab.findViewById(R.id.linear_active).performClick();
        ActiveActivity events = next(main, ActiveActivity.class);
        pageThrough(events, R.id.today_item_tv_title, "七夕文明婚俗宣传");
        PullToRefreshListView list = (PullToRefreshListView) events.findViewById(R.id.listView);
        // The click position is taken on the inner ListView, where any header views count as
        // positions; position 2 opens hd02.
        list.getRefreshableView().performItemClick(null, 2, 0);
        assertEquals("hd02", next(events, NewsDetailActivity.class).getIntent().getStringExtra("id"));

        // the brand list asks for page 1, on opening and on a pull down
        List<String> asked = new CopyOnWriteArrayList<>();
        // Requests may be sent off the test's thread, so the URIs go into a CopyOnWriteArrayList.
        HttpRequestInterceptor recorder = (request, context) -> asked.add(request.getRequestLine().getUri());
        DefaultHttpClient client = (DefaultHttpClient) HttpUtil.getClient().getHttpClient();
        client.addRequestInterceptor(recorder);
        tab.findViewById(R.id.more_tv_pinpai).performClick();
        PinPaiActivity brands = next(main, PinPaiActivity.class);
        pageThrough(brands, R.id.item_tv_title, "桃浦阿姨帮");
        // Removal is by class, and each lambda has its own class, so only this recorder is
        // dropped.
        client.removeRequestInterceptorByClass(recorder.getClass());
        // Only the brand channel's requests are kept; exactly two must remain, the opening load
        // and the pull down, both for page 1, so the pull up at the last page sent none.
        asked.removeIf(uri -> !uri.contains("channel_id=2b8d2154402a4e66a42383e3f76017fc"));
        assertEquals(2, asked.size());
        assertTrue(asked.toString(), asked.stream().allMatch(uri -> uri.contains("page_no=1&")));
    }

    @Test
    public void listsAnsweredWithoutRows() throws Exception {
        answer("searchArticleList", "{\"maxPage\":2}");
        answer("searchTeamList", "{\"maxPage\":2}");
        answer("searchProList", "{\"maxPage\":2}");
        try {
            // The last argument is 0 for PinPaiActivity and 1 for the team and project screens,
            // whose list id is listview instead of listView.
            emptyList(start(PinPaiActivity.class), R.id.listView, 0);
            emptyList(start(TeamActivity.class), R.id.listview, 1);
            emptyList(start(PmActivity.class), R.id.listview, 1);
        } finally {
            plainAnswers();
        }
    }

    /** The list shows its channel (one page of 2 or 3 rows); pull up finds no more, pull down reloads. */
    private static void pageThrough(Activity screen, int titleId, String first) throws Exception {
        PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.listView);
        // rows can be null before the list has an adapter, so it is tested for null before
        // getCount.
        waitFor(() -> rows(list) != null && rows(list).getCount() > 0);
        assertEquals(first, text(rows(list), 0, titleId));
        int count = rows(list).getCount();
        // Count and first title are taken before paging, so a pull up at the last page and a pull
        // down that reloads must leave both the same.
        pullUpAtLastPage(screen, list);
        pullDown(screen, list);
        assertEquals(count, rows(list).getCount());
        assertEquals(first, text(rows(list), 0, titleId));
    }
}
