/*
 * Drives the rewards, honours and projects screens of the user centre through Robolectric and
 * checks what they show, first for a seeded account with data and then for a new account with
 * none. Each test logs in, starts MainActivity, opens the user-centre tab and clicks one entry at
 * a time, taking each opened activity from the main screen with next. The helpers read TextViews
 * out of rows that the adapter builds with getView, so rows are checked without being laid out on
 * screen. The third test swaps the honours reply for one with no rows through CivilizationJobTest
 * and restores the normal replies in finally.
 */
package com.ixsaren;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.ui.activity.MyJingLiActivity;
import com.ixsaren.ui.activity.MyPmActivity;
import com.ixsaren.ui.activity.MyRongYuActivity;
import com.ixsaren.ui.activity.PmDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: 我 → 获奖经历, 荣誉, 我的项目 for the seeded zhangsan. */
public class MyRecordsJobTest extends AppTestBase {

    /**
     * The cast is unchecked, so id must name a TextView inside parent; any other id ends in a
     * ClassCastException or a NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of one view in each data row of a pull-to-refresh list (headers skipped). */
    private static List<String> rows(PullToRefreshListView list, int id) {
        // The inner ListView's adapter counts header and footer views as positions, so the loop
        // bounds leave them out; for example 1 header, 2 data rows and 1 footer give a count of 4,
        // and the loop visits positions 1 and 2.
        ListView lv = list.getRefreshableView();
        ListAdapter adapter = lv.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = lv.getHeaderViewsCount(); i < adapter.getCount() - lv.getFooterViewsCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so no
            // row keeps text from another position.
            texts.add(text(adapter.getView(i, null, lv), id));
        }
        return texts;
    }

    @Test
    public void rewardsHonoursAndProjects() throws Exception {
        logIn("zhangsan", "123456");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_usercenter);

        click(main, R.id.my_tv_jiangli);
        MyJingLiActivity rewards = next(main, MyJingLiActivity.class);
        View screen = rewards.getWindow().getDecorView();
        // The hour counts arrive later than the screen opens, so the test waits on the history
        // field before it reads the rest: 40 history hours, 0 current hours, and the hint for the
        // next star level.
        waitFor(() -> "40".equals(text(screen, R.id.jiangli_tv_historytime)));
        assertEquals("0", text(screen, R.id.jiangli_tv_currenttime));
        assertEquals("再服务10小时可以获取一星志愿者", text(screen, R.id.tv_time_name));
        ListView rewardList = rewards.findViewById(R.id.listView);
        // This plain ListView has no header views, so getCount is the number of rewards and
        // position 0 is the first reward.
        assertEquals(3, rewardList.getAdapter().getCount());
        View first = rewardList.getAdapter().getView(0, null, rewardList);
        assertEquals("关爱老人周末陪伴", text(first, R.id.item_tv_title2));
        assertEquals("发放时间：2017-08-05", text(first, R.id.item_tv_date));

        click(main, R.id.my_tv_rongyu);
        MyRongYuActivity honours = next(main, MyRongYuActivity.class);
        PullToRefreshListView honourList = honours.findViewById(R.id.listView);
        // The honours list has no adapter until its first reply is handled, so a non-null adapter
        // means the rows are loaded.
        waitFor(() -> honourList.getRefreshableView().getAdapter() != null);
        assertEquals(Arrays.asList("优秀志愿者", "服务之星"), rows(honourList, R.id.item_tv_title2));
        assertEquals(Arrays.asList("已颁发", "未颁发"), rows(honourList, R.id.item_tv_status));
        // The pull-up callback is called directly instead of a swipe; after the first page the
        // screen toasts that there are no more.
        honours.onPullUpToRefresh(honourList);
        assertEquals("没有更多了！", toast());

        click(main, R.id.my_tv_mypm);
        MyPmActivity projects = next(main, MyPmActivity.class);
        PullToRefreshListView pmList = projects.findViewById(R.id.listview);
        waitFor(() -> pmList.getRefreshableView().getAdapter() != null);
        List<String> names = rows(pmList, R.id.pm_item_tv_title);
        assertTrue(names.toString(), names.containsAll(Arrays.asList("关爱老人周末陪伴", "社区环境清洁")));
        ListView lv = pmList.getRefreshableView();
        // Position 1 is passed both to getView and as the click position; the started intent must
        // target PmDetailActivity and carry p1 as its id.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        Intent detail = shadowOf(projects).getNextStartedActivity();
        assertEquals(PmDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("id"));
    }

    @Test
    public void aNewUserHasNoRecords() throws Exception {
        // newUser gives an account with no records, so each list below must hold zero data rows.
        logIn(newUser(), "pw1");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_usercenter);

        click(main, R.id.my_tv_rongyu);
        MyRongYuActivity honours = next(main, MyRongYuActivity.class);
        PullToRefreshListView honourList = honours.findViewById(R.id.listView);
        waitFor(() -> honourList.getRefreshableView().getAdapter() != null);
        assertEquals(0, rows(honourList, R.id.item_tv_title2).size());

        click(main, R.id.my_tv_mypm);
        MyPmActivity projects = next(main, MyPmActivity.class);
        PullToRefreshListView pmList = projects.findViewById(R.id.listview);
        waitFor(() -> pmList.getRefreshableView().getAdapter() != null);
        assertEquals(0, rows(pmList, R.id.pm_item_tv_title).size());

        // no rewards yet: the screen keeps its empty views
        click(main, R.id.my_tv_jiangli);
        // There is no field to wait on when no rewards come back, so settle lets pending work
        // finish before the test checks the empty hint and the missing adapter.
        MyJingLiActivity rewards = next(main, MyJingLiActivity.class);
        settle();
        assertEquals("", text(rewards.getWindow().getDecorView(), R.id.tv_time_name));
        assertNull(((ListView) rewards.findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void honoursAnsweredWithoutRows() throws Exception {
        // Makes myHonorList answer with maxPage 2 but no rows, then has emptyList check the list
        // at R.id.listView with argument 0; plainAnswers in finally restores the normal replies
        // even when the check fails, so later tests are not affected.
        CivilizationJobTest.answer("myHonorList", "{\"maxPage\":2}");
        try {
            CivilizationJobTest.emptyList(start(MyRongYuActivity.class), R.id.listView, 0);
        } finally {
            CivilizationJobTest.plainAnswers();
        }
    }
}
