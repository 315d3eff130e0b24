/*
 * Covers the 未成年 tab in two tests. The first checks the list rows and their image grids, and the
 * carousel title. It also checks that the banner and the header and footer rows start nothing,
 * that pull-down replaces the adapter and pull-up finds no second page, and that a row opens its
 * article by id. The second makes three answers come back without rows and checks that the list
 * keeps only its header and footer.
 */
package com.ixsaren;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.ui.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 11: the 未成年 tab. */
public class UnderAgeJobTest extends AppTestBase {

    @Test
    public void underAgeTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_underage);
        UnderAgeFragment tab = (UnderAgeFragment) TabsJobTest.shown(main);
        View view = tab.getView();
        PullToRefreshListView pull = view.findViewById(R.id.listView);
        ListView list = pull.getRefreshableView();
        int first = list.getHeaderViewsCount();
        // Waits for exactly three data rows between the headers and the footer.
        waitFor(() -> list.getAdapter().getCount() == first + list.getFooterViewsCount() + 3);

        // rows with their image grids, newest first
        View row = list.getAdapter().getView(first, null, list);
        assertEquals("线上英语公益项目进社区", ((TextView) row.findViewById(R.id.today_item_tv_title)).getText().toString());
        // The first row carries three images and the second two, so grid size follows each
        // article.
        assertEquals(3, ((GridView) row.findViewById(R.id.gridview)).getAdapter().getCount());
        row = list.getAdapter().getView(first + 1, null, list);
        assertEquals(2, ((GridView) row.findViewById(R.id.gridview)).getAdapter().getCount());

        // the carousel and its title
        ViewPager pager = view.findViewById(R.id.trip_index_viewpager);
        // The pager's adapter is set only once the carousel answer has arrived.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("线上英语公益项目进社区", ((TextView) view.findViewById(R.id.item_tv_title)).getText().toString());

        // the banner leads nowhere (javascript:void(0);)
        settle();
        view.findViewById(R.id.header_iv_bg).performClick();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        // pull down sets the reloaded rows anew; pull up finds no second page
        ListAdapter before = list.getAdapter();
        tab.onPullDownToRefresh(pull);
        // Pull-down installs a new adapter, so the wait is on the adapter object changing rather
        // than on the row count.
        waitFor(() -> list.getAdapter() != before);
        assertEquals(first + list.getFooterViewsCount() + 3, list.getAdapter().getCount());
        tab.onPullUpToRefresh(pull);
        settle();
        assertEquals("没有更多了！", toast());

        // first + 2 is the third data row, whose article id is wc03.
        list.performItemClick(null, first + 2, 0);
        assertEquals("wc03", next(main, NewsDetailActivity.class).getIntent().getStringExtra("id"));
        // the header rows and the pull-up footer row open nothing
        list.performItemClick(null, first - 1, 0);
        list.performItemClick(null, first + 3, 0);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void emptyCarouselAndBannerNoRows() throws Exception {
        // These three ids are made to answer with no rows until plainAnswers in finally restores
        // normal answers.
        CivilizationJobTest.noLists("d16b6621", "c80c426d", "d6acde7d");
        try {
            MainActivity main = start(MainActivity.class);
            click(main, R.id.main_btn_underage);
            UnderAgeFragment tab = (UnderAgeFragment) TabsJobTest.shown(main);
            PullToRefreshListView pull = tab.getView().findViewById(R.id.listView);
            // Three answers arrive on opening the tab, and the pull-up adds a fourth; each count
            // is awaited before the list is read.
            waitFor(() -> CivilizationJobTest.ANSWERED.size() == 3);
            settle();
            tab.onPullUpToRefresh(pull);
            waitFor(() -> CivilizationJobTest.ANSWERED.size() == 4);
            settle();
            ListView list = pull.getRefreshableView();
            // Only the header and footer views remain, with no data rows.
            assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
        } finally {
            CivilizationJobTest.plainAnswers();
        }
    }
}
