/*
 * Checks the news feed on the first tab of MainActivity: paging by pull up, which rows open an
 * article, the carousel, the header banner and the video list. The feed is read through the
 * pull-to-refresh view's inner ListView, whose header and footer views shift every data position,
 * so counts and positions are worked out from getHeaderViewsCount and getFooterViewsCount. The
 * second test makes three named lists answer without rows through CivilizationJobTest and counts
 * ANSWERED to know when the screen has handled each request.
 */
package com.ixsaren;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.adapter.RecyclingPagerAdapter;
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.ui.activity.VideoH5Activity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 2: the 今日淘菩 feed on tab 1. */
public class NewsJobTest extends AppTestBase {

    /**
     * Builds the row at an adapter position, where header views count as positions, and reads its
     * title; the row must contain item_tv_title.
     */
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
        // first is the adapter position of the first article and extra is the number of rows that
        // are not articles; with 2 headers and 1 footer, first is 2, extra is 3, and a loaded
        // first page of 10 makes the count 13.
        int first = list.getHeaderViewsCount();
        int extra = first + list.getFooterViewsCount();
        waitFor(() -> list.getAdapter().getCount() == extra + 10);
        assertEquals("桃浦镇开展文明礼让斑马线活动", title(list, first));

        feed.onPullUpToRefresh(pull);
        // The second page adds 2 articles, so the twelfth article sits at first + 11.
        waitFor(() -> list.getAdapter().getCount() == extra + 12);
        assertEquals("桃浦镇表彰优秀志愿者", title(list, first + 11));
        // A third pull asks past the last page, so the test expects the no-more toast and the same
        // count of 12 articles.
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
        // getNextStartedActivity returns null only if neither click started an activity.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        // the carousel: an article page opens by id, a link page by its URL
        ViewPager pager = main.findViewById(R.id.trip_index_viewpager);
        // The carousel adapter appears once its data has arrived; pages are built with getView and
        // clicked directly, page 0 holding an article id and page 2 a link that NewsDetailActivity
        // loads as a URL.
        waitFor(() -> pager.getAdapter() != null);
        RecyclingPagerAdapter pages = (RecyclingPagerAdapter) pager.getAdapter();
        pages.getView(0, null, pager).performClick();
        assertEquals("tp01", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));
        pages.getView(2, null, pager).performClick();
        NewsDetailActivity link = next(main, NewsDetailActivity.class);
        assertEquals("http://www.server.example:8080/article/details?id=zg01", ArticleJobTest.web(link).getLastLoadedUrl());

        // the banner
        waitFor(() -> {
            // The banner gets its target from a reply that can come late, so the click is repeated
            // inside the wait until an activity starts; peek leaves that intent for next to take.
            click(main, R.id.header_top_bg);
            return Shadows.shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals("tp05", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));

        // a video
        ListView videos = main.findViewById(R.id.video_listview);
        // The video row passes the article's full URL under the id extra, not a bare id.
        waitFor(() -> videos.getAdapter() != null);
        videos.performItemClick(null, 0, 0);
        VideoH5Activity video = next(main, VideoH5Activity.class);
        assertEquals("http://www.server.example:8080/article/details?id=tp09", video.getIntent().getStringExtra("id"));
    }

    @Test
    public void emptyCarouselAndBannerNoRows() throws Exception {
        // The three keys name the lists that answer without rows; the waits below count ANSWERED,
        // 3 after the opening requests and 4 after the pull up.
        CivilizationJobTest.noLists("fe49001e", "91f6da21", "a499cabe");
        try {
            MainActivity main = start(MainActivity.class);
            TodayTaoPuFragment feed = (TodayTaoPuFragment) TabsJobTest.shown(main);
            PullToRefreshListView pull = feed.getView().findViewById(R.id.listView);
            waitFor(() -> CivilizationJobTest.ANSWERED.size() == 3);
            settle();
            feed.onPullUpToRefresh(pull);
            waitFor(() -> CivilizationJobTest.ANSWERED.size() == 4);
            settle();
            ListView list = pull.getRefreshableView();
            // With no articles the adapter holds only its header and footer views, and the banner,
            // which has no target, starts nothing.
            assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
            click(main, R.id.header_top_bg);
            assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        } finally {
            CivilizationJobTest.plainAnswers();
        }
    }
}
