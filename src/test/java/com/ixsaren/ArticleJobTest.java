/*
 * Opens an article from the main screen's list and checks the HTML the detail screen loads, and
 * checks that an id the server does not know loads no HTML at all.
 */
package com.ixsaren;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.ui.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 3: read an article from a list row. */
public class ArticleJobTest extends AppTestBase {

    /**
     * Reaches the Robolectric shadow of the detail screen's WebView, which records the last HTML
     * passed to loadDataWithBaseURL.
     */
    static ShadowWebView web(NewsDetailActivity detail) {
        return Shadows.shadowOf((WebView) detail.findViewById(R.id.webview));
    }

    @Test
    public void rowOpensTheArticle() throws Exception {
        MainActivity main = start(MainActivity.class);
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.listView)).getRefreshableView();
        // The adapter count includes header and footer rows, so this waits until at least one real
        // article row has arrived.
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Click positions count the header rows first, so header count + 1 lands on a data row,
        // not on a header.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        NewsDetailActivity detail = next(main, NewsDetailActivity.class);
        waitFor(() -> web(detail).getLastLoadDataWithBaseURL() != null);
        String html = web(detail).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("红马甲走进社区服务老人") && html.contains("志愿者为社区老人义务理发、测量血压。"));
    }

    @Test
    public void unknownIdLoadsNothing() throws Exception {
        // "none" is an id the stub server has no article for; after settling, the WebView must not
        // have been given any HTML.
        NewsDetailActivity unknown = start(NewsDetailActivity.class, new Intent().putExtra("id", "none"));
        settle();
        assertNull(web(unknown).getLastLoadDataWithBaseURL());
    }
}
