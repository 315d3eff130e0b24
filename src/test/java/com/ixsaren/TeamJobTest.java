/*
 * Opens the team list from the 站点 tile on the 志工服务 tab and checks one team's detail fields. It
 * also checks that team's project grid, the grid's link to a project, and joining: logged out,
 * first join and repeat join. teams and openTeam find a team by its shown name rather than by
 * position, and TeamRegisterJobTest reuses them to locate a newly registered team.
 */
package com.ixsaren;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.ui.activity.PmDetailActivity;
import com.ixsaren.ui.activity.TeamActivity;
import com.ixsaren.ui.activity.TeamDetailActivity;

import org.junit.Test;

import static com.ixsaren.CivilizationJobTest.text;
import static com.ixsaren.SignUpJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Job 9: teams and join, from the 站点 tile on the 志工服务 tab. */
public class TeamJobTest extends AppTestBase {

    @Test
    public void joinATeam() throws Exception {
        TeamActivity teams = teams(start(MainActivity.class));
        // a project cell shows the project's team and state
        GridView other = openTeam(teams, "真如社区环保队").findViewById(R.id.gridview);
        // Two static text methods are imported; the overload chosen here takes an adapter, a
        // position and a view id. With an activity and an id, the one from SignUpJobTest is used.
        assertEquals("真如社区环保队", text(other.getAdapter(), 0, R.id.pm_item_tv_pmname));
        assertEquals("进行中", text(other.getAdapter(), 0, R.id.pm_item_tv_status));
        TeamDetailActivity detail = openTeam(teams, "桃浦镇志愿服务队");
        assertEquals("正式成员：35", text(detail, R.id.teamdetail_tv_zhishicount));
        assertEquals("桃浦镇", text(detail, R.id.teamdetail_tv_quyu));
        assertEquals("王芳", text(detail, R.id.teamdetail_tv_contact));
        GridView grid = detail.findViewById(R.id.gridview);
        // The grid has no header rows, so the count is exactly the team's two projects and
        // position 0 is the first.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("20人", text(grid.getAdapter(), 0, R.id.pm_item_tv_count));
        grid.performItemClick(null, 0, 0);
        PmDetailActivity project = next(detail, PmDetailActivity.class);
        waitFor(() -> "关爱老人周末陪伴".equals(text(project, R.id.pmdetail_tv_title)));

        click(detail, R.id.teamdetail_tv_inteam);
        // Joining while logged out only toasts; unlike sign-up, no login screen is expected.
        waitFor(() -> "请先登录".equals(toast()));

        logIn(newUser(), "pw1");
        click(detail, R.id.teamdetail_tv_inteam);
        waitFor(() -> "加入成功".equals(toast()));
        click(detail, R.id.teamdetail_tv_inteam);
        // A second join by the same user must be refused.
        waitFor(() -> "您已加入该团队".equals(toast()));
    }

    /** 志工服务 tab, 站点 tile: the team list once its first page has landed. */
    static TeamActivity teams(MainActivity main) throws Exception {
        SignUpJobTest.tab(main, R.id.main_btn_service, VoluntaryServiceFragment.class).findViewById(R.id.linear_zhandian).performClick();
        TeamActivity list = next(main, TeamActivity.class);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        // As with the project list, more than two items means at least one team row beyond the
        // headers.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
        return list;
    }

    /** Taps the row showing the team's name and waits for its detail. */
    static TeamDetailActivity openTeam(TeamActivity list, String name) throws Exception {
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        // Scans data positions only, from just after the headers up to before the footer. Each row
        // is built fresh with getView to read its title.
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
            TextView title = rows.getAdapter().getView(i, null, rows).findViewById(R.id.team_item_tv_title);
            if (name.equals(title.getText().toString())) {
                // i is already an adapter position that includes the headers, so no offset is
                // added.
                rows.performItemClick(null, i, 0);
                TeamDetailActivity detail = next(list, TeamDetailActivity.class);
                waitFor(() -> name.equals(text(detail, R.id.teamdetail_tv_name)));
                return detail;
            }
        }
        // fail always throws; the return that follows only satisfies the compiler.
        fail("no row " + name);
        return null;
    }
}
