/*
 * Opens the vote image on the 志工服务 tab into the 好人好事 list. The test checks the rows, the banner's
 * article, and the two header tabs that switch channels. Tapping a row needs a login: logged out
 * it opens the login screen, and logged in it opens the vote page. That page's web view loads the
 * article URL with the current token. The second test gives the list an answer with maxPage but no
 * rows.
 */
package com.ixsaren;

import android.content.Intent;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.ui.activity.HorenHaoShiActivity;
import com.ixsaren.ui.activity.LoginActivity;
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.ui.activity.TouPiaoActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static com.ixsaren.CivilizationJobTest.answer;
import static com.ixsaren.CivilizationJobTest.emptyList;
import static com.ixsaren.CivilizationJobTest.fragment;
import static com.ixsaren.CivilizationJobTest.plainAnswers;
import static com.ixsaren.CivilizationJobTest.pullUpAtLastPage;
import static com.ixsaren.CivilizationJobTest.rows;
import static com.ixsaren.CivilizationJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 10: the vote image on the 志工服务 tab, the 好人好事 list, voting when logged in. */
public class VoteJobTest extends AppTestBase {

    @Test
    public void voteFromTheServiceTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_service);
        fragment(main, VoluntaryServiceFragment.class).getView().findViewById(R.id.service_iv_toupiao).performClick();
        HorenHaoShiActivity vote = next(main, HorenHaoShiActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) vote.findViewById(R.id.gridview);
        // rows may be null before the list's adapter is set, so that is checked before the count.
        waitFor(() -> rows(list) != null && rows(list).getCount() == 2);
        assertEquals("优秀教师下乡教书育人", text(rows(list), 0, R.id.item_tv_title));

        // the banner opens its article once its answer has landed
        waitFor(() -> {
            click(vote, R.id.iv_bg);
            return Shadows.shadowOf(vote).peekNextStartedActivity() != null;
        });
        assertEquals("hr01", next(vote, NewsDetailActivity.class).getIntent().getStringExtra("id"));

        // Pulling up at the last page is checked before the channel switches.
        pullUpAtLastPage(vote, list);
        click(vote, R.id.header_jiti);
        waitFor(() -> "医院药师支援服务队".equals(text(rows(list), 0, R.id.item_tv_title)));
        // The 集体 channel has two rows; the timing channel has one.
        assertEquals(2, rows(list).getCount());
        click(vote, R.id.header_timing);
        waitFor(() -> rows(list).getCount() == 1);
        assertEquals("三代同堂孝老爱亲", text(rows(list), 0, R.id.item_tv_title));

        // logged out, a row opens the login screen
        list.getRefreshableView().performItemClick(null, 2, 0);
        LoginActivity login = next(vote, LoginActivity.class);
        type(login, R.id.login_et_username, "zhangsan");
        type(login, R.id.login_et_password, "123456");
        click(login, R.id.login_tv_login);
        waitFor(() -> login.isFinishing());

        // The same tap after logging in opens the vote page for hr05.
        list.getRefreshableView().performItemClick(null, 2, 0);
        TouPiaoActivity page = next(vote, TouPiaoActivity.class);
        Intent intent = page.getIntent();
        assertEquals("hr05", intent.getStringExtra("id"));
        String token = GApplication.getInstance().getAuthConfig().getToken();
        // The loaded URL carries the article id and the token of the login just made, so it cannot
        // be a fixed string.
        assertEquals("http://www.vote-host.example:8080/article/details?id=hr05&token=" + token,
                Shadows.shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // a tap on the header row beside the tabs is not a row
        list.getRefreshableView().performItemClick(null, 1, 0);
        assertNull(Shadows.shadowOf(vote).getNextStartedActivity());
    }

    @Test
    public void aChannelAnsweredWithoutRows() throws Exception {
        // The answer has a maxPage of 2 but no list, and emptyList checks that the list shows no
        // rows. plainAnswers in finally restores normal answers for later tests.
        answer("searchArticleList", "{\"maxPage\":2}");
        try {
            emptyList(start(HorenHaoShiActivity.class), R.id.gridview, 0);
        } finally {
            plainAnswers();
        }
    }
}
