/*
 * Walks the project list opened from the 项目 tile on the 志工服务 tab, through one project's detail
 * screen and its 报名 button. It checks the first page of rows, the end-of-list toast, the detail
 * fields, and the sign-up answers for four cases: logged out, first sign-up, repeat sign-up and a
 * full project. The helpers projects and open share the list-then-detail path between both tests.
 * text and tab are static so other job tests can reuse them.
 */
package com.ixsaren;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.ui.activity.LoginActivity;
import com.ixsaren.ui.activity.PmActivity;
import com.ixsaren.ui.activity.PmDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** Job 8: projects and sign-up, from the 项目 tile on the 志工服务 tab. */
public class SignUpJobTest extends AppTestBase {

    @Test
    public void signUpForAProject() throws Exception {
        PmActivity list = projects();
        PullToRefreshListView ptr = list.findViewById(R.id.listview);
        ListView rows = ptr.getRefreshableView();
        // The adapter count includes the list's header and footer views, so they are subtracted to
        // get data rows: four projects on the first page.
        assertEquals(4, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // With every project already on the first page, a pull-up finds no next page and only
        // toasts.
        list.onPullUpToRefresh(ptr);
        assertEquals("没有更多了！", toast());

        // Index 3 is the fourth data row, counted after the headers inside open.
        PmDetailActivity detail = open(list, 3);
        assertEquals("儿童课后辅导", text(detail, R.id.pmdetail_tv_title));
        assertEquals("青年志愿者协会", text(detail, R.id.pmdetail_tv_zhandain));
        assertEquals("招募中", text(detail, R.id.pmdetail_tv_status));
        assertEquals("15人", text(detail, R.id.pmdetail_tv_count));
        // The sign-up count is read before signing, so the later check can expect exactly one
        // more.
        int signed = count(detail);

        // logged out: the login screen opens; log in there as a new user
        click(detail, R.id.pmdetail_tv_baoming);
        LoginActivity login = next(detail, LoginActivity.class);
        type(login, R.id.login_et_username, newUser());
        type(login, R.id.login_et_password, "pw1");
        click(login, R.id.login_tv_login);
        // The login screen finishing means the app is back on the same detail screen, now logged
        // in.
        waitFor(() -> login.isFinishing());

        click(detail, R.id.pmdetail_tv_baoming);
        waitFor(() -> "报名成功".equals(toast()));
        // A new detail screen started from the same intent reloads the project, so its count
        // reflects the sign-up. The old screen's count is not read again.
        PmDetailActivity again = start(PmDetailActivity.class, detail.getIntent());
        // The count text stays empty until the detail has loaded; parsing it earlier would throw.
        waitFor(() -> !text(again, R.id.pmdetail_tv_yizhoamucount).isEmpty());
        assertEquals(signed + 1, count(again));

        // The same user on the same project must now be refused rather than counted twice.
        click(detail, R.id.pmdetail_tv_baoming);
        waitFor(() -> "您已报名该项目".equals(toast()));
    }

    @Test
    public void aFullProjectRefuses() throws Exception {
        // A fresh user has signed up for nothing, so the only possible refusal here is the project
        // being full.
        logIn(newUser(), "pw1");
        PmDetailActivity detail = open(projects(), 2);
        assertEquals("社区环境清洁", text(detail, R.id.pmdetail_tv_title));
        click(detail, R.id.pmdetail_tv_baoming);
        waitFor(() -> "报名人数已满".equals(toast()));
    }

    /** 志工服务 tab, 项目 tile: the project list once its first page has landed. */
    private static PmActivity projects() throws Exception {
        MainActivity main = start(MainActivity.class);
        tab(main, R.id.main_btn_service, VoluntaryServiceFragment.class).findViewById(R.id.linear_pm).performClick();
        PmActivity list = next(main, PmActivity.class);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        // More than two items means the two header rows plus at least one loaded project row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
        return list;
    }

    /** Taps row i of the list (after its two headers) and waits for the detail. */
    private static PmDetailActivity open(PmActivity list, int i) throws Exception {
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        // Item positions include the header rows, so the data index is offset by
        // getHeaderViewsCount.
        rows.performItemClick(null, rows.getHeaderViewsCount() + i, 0);
        PmDetailActivity detail = next(list, PmDetailActivity.class);
        waitFor(() -> !text(detail, R.id.pmdetail_tv_title).isEmpty());
        return detail;
    }

    private static int count(PmDetailActivity detail) {
        // Strips the 人 suffix before parsing, so "15人" gives 15; any other suffix makes parseInt
        // throw.
        return Integer.parseInt(text(detail, R.id.pmdetail_tv_yizhoamucount).replace("人", ""));
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a bottom tab and gives back its fragment's view. */
    static View tab(MainActivity main, int button, Class<? extends Fragment> fragment) {
        click(main, button);
        // Runs the main looper's pending work so the fragment switch from the click is committed
        // before the fragments are searched.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        // Reached only when no added fragment is an instance of the requested class.
        throw new AssertionError(fragment.getSimpleName() + " not shown");
    }
}
