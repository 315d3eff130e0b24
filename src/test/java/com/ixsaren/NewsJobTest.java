package com.ixsaren;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.adapter.RecyclingPagerAdapter;
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.ui.activity.VideoH5Activity;
import com.ixsaren.util.HttpUtil;

import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 2: the 今日淘菩 feed on tab 1. */
public class NewsJobTest extends AppTestBase {

    static String title(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.item_tv_title)).getText().toString();
    }

    @Test
    public void feedPagesAndOpens() throws Exception {
        MainActivity main = start(MainActivity.class);
        TodayTaoPuFragment feed = (TodayTaoPuFragment) TabsJobTest.shown(main);
        PullToRefreshListView pull = feed.getView().findViewById(R.id.listView);
        ListView list = pull.getRefreshableView();
        int first = list.getHeaderViewsCount();
        int extra = first + list.getFooterViewsCount();
        waitFor(() -> list.getAdapter().getCount() == extra + 10);
        assertEquals("桃浦镇开展文明礼让斑马线活动", title(list, first));

        feed.onPullUpToRefresh(pull);
        waitFor(() -> list.getAdapter().getCount() == extra + 12);
        assertEquals("桃浦镇表彰优秀志愿者", title(list, first + 11));
        feed.onPullUpToRefresh(pull);
        settle();
        assertEquals("没有更多了！", toast());
        assertEquals(extra + 12, list.getAdapter().getCount());

        // a row opens its article
        list.performItemClick(null, first, 0);
        assertEquals("tp01", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));
        // the header rows and the pull-up footer row open nothing
        list.performItemClick(null, first - 1, 0);
        list.performItemClick(null, extra + 11, 0);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        // the carousel: an article page opens by id, a link page by its URL
        ViewPager pager = main.findViewById(R.id.trip_index_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        RecyclingPagerAdapter pages = (RecyclingPagerAdapter) pager.getAdapter();
        pages.getView(0, null, pager).performClick();
        assertEquals("tp01", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));
        pages.getView(2, null, pager).performClick();
        NewsDetailActivity link = next(main, NewsDetailActivity.class);
        assertEquals("http://www.server.example:8080/article/details?id=zg01", ArticleJobTest.web(link).getLastLoadedUrl());

        // the banner
        waitFor(() -> {
            click(main, R.id.header_top_bg);
            return Shadows.shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals("tp05", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));

        // a video
        ListView videos = main.findViewById(R.id.video_listview);
        waitFor(() -> videos.getAdapter() != null);
        videos.performItemClick(null, 0, 0);
        VideoH5Activity video = next(main, VideoH5Activity.class);
        assertEquals("http://www.server.example:8080/article/details?id=tp09", video.getIntent().getStringExtra("id"));
    }

    /**
     * Runs the steps while the carousels and banners whose class id matches ids answer an empty
     * list, and the news pages of such a channel (2 of them) no list; answered collects those requests.
     */
    static void oddReplies(String ids, List<String> answered, ThrowingRunnable steps) throws Throwable {
        DefaultHttpClient client = (DefaultHttpClient) HttpUtil.getClient().getHttpClient();
        // the client shares one context between its threads: each thread keeps the request it sent
        ThreadLocal<String> asked = new ThreadLocal<>();
        HttpRequestInterceptor ask = (request, ctx) -> asked.set(request.getRequestLine().getUri());
        HttpResponseInterceptor odd = (response, ctx) -> {
            String uri = asked.get();
            String data = !uri.matches(".*(" + ids + ").*") ? null
                    : uri.contains("searchLink") ? "{\"list\":[],\"maxPage\":0}" : "{\"maxPage\":2}";
            if (data != null) {
                EntityUtils.toString(response.getEntity());
                response.setEntity(new StringEntity("{\"code\":\"0\",\"msg\":\"\",\"data\":" + data + "}", "UTF-8"));
                answered.add(uri);
            }
        };
        client.addRequestInterceptor(ask);
        client.addResponseInterceptor(odd);
        try {
            steps.run();
        } finally {
            client.removeRequestInterceptorByClass(ask.getClass());
            client.removeResponseInterceptorByClass(odd.getClass());
        }
    }

    @Test
    public void emptyCarouselAndBannerNoRows() throws Throwable {
        List<String> answered = new CopyOnWriteArrayList<>();
        oddReplies("fe49001e|91f6da21|a499cabe", answered, () -> {
            MainActivity main = start(MainActivity.class);
            TodayTaoPuFragment feed = (TodayTaoPuFragment) TabsJobTest.shown(main);
            PullToRefreshListView pull = feed.getView().findViewById(R.id.listView);
            waitFor(() -> answered.size() == 3);
            settle();
            feed.onPullUpToRefresh(pull);
            waitFor(() -> answered.size() == 4);
            settle();
            ListView list = pull.getRefreshableView();
            assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
            click(main, R.id.header_top_bg);
            assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        });
    }
}
