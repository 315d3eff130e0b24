/*
 * Runs the global search from the first and second tabs and checks the mixed result list. The list
 * uses three row layouts, and row tells them apart by which title view a row holds. Results are
 * read as shown on screen while scrolling, so each row is checked after the list has bound it in
 * its real layout.
 */
package com.ixsaren;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsaren.ui.activity.GlobalSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** Job 12: global search from tab 1 and tab 2. */
public class SearchJobTest extends AppTestBase {

    /** What a shown row holds: its kind and title. */
    static String row(View row) {
        // ids and kinds are parallel arrays; the first id found in the row sets its prefix, and a
        // row with none of them gives null.
        int[] ids = {R.id.pm_item_tv_title, R.id.team_item_tv_title, R.id.today_item_tv_title};
        String[] kinds = {"项目 ", "团队 ", "文章 "};
        for (int i = 0; i < ids.length; i++) {
            TextView t = row.findViewById(ids[i]);
            if (t != null) {
                return kinds[i] + t.getText();
            }
        }
        return null;
    }

    @Test
    public void searchFromBothTabs() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.header_search);
        GlobalSearchActivity search = next(main, GlobalSearchActivity.class);
        ListView list = search.findViewById(R.id.listView);
        type(search, R.id.search_et, "社区");
        click(search, R.id.search_submit);
        // 社区 must match 6 results across projects, teams and articles.
        waitFor(() -> list.getAdapter().getCount() == 6);

        // scroll through the rows as they are shown (recycled rows keep their kind)
        List<String> shown = new ArrayList<>();
        // A child is added only when its adapter position equals the number already collected, so
        // each row is taken once and in order; the loop stops at 6 rows or after 50 scrolls of 60
        // pixels.
        for (int i = 0; i < 50 && shown.size() < 6; i++) {
            // Idling the main looper lets the list lay out after the last scroll before its
            // children are read.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (list.getFirstVisiblePosition() + c == shown.size()) {
                    shown.add(row(list.getChildAt(c)));
                }
            }
            list.scrollListBy(60);
        }
        assertEquals(Arrays.asList("项目 社区环境清洁", "团队 真如社区环保队", "文章 红马甲走进社区服务老人",
                "文章 社区举办邻里节", "文章 线上英语公益项目进社区", "文章 社区市场带非遗"), shown);

        // an empty keyword finds nothing
        type(search, R.id.search_et, "");
        click(search, R.id.search_submit);
        waitFor(() -> list.getAdapter().getCount() == 0);

        // from tab 2, a keyword that matches nothing
        click(main, R.id.main_btn_destination);
        TabsJobTest.shown(main).getView().findViewById(R.id.header_search).performClick();
        GlobalSearchActivity search2 = next(main, GlobalSearchActivity.class);
        type(search2, R.id.search_et, "无此词");
        click(search2, R.id.search_submit);
        // A search with no match changes nothing to wait on, so settle lets the reply land before
        // the count is checked.
        settle();
        assertEquals(0, ((ListView) search2.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
