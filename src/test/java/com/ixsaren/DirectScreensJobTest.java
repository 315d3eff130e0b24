/*
 * Starts screens and list fragments straight from the test, with no tap leading to them, and
 * checks that each one opens, stays open and shows its expected views. The image pager gets the
 * same extras the list adapters pass it, and one test checks that a page carousel stops moving
 * once its screen is destroyed. The list fragments are each hosted in turn in a bare
 * FragmentActivity.
 */
package com.ixsaren;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsaren.ui.activity.ImageActivity;
import com.ixsaren.ui.activity.ImagePagerActivity;
import com.ixsaren.ui.activity.KeyActivity;
import com.ixsaren.ui.activity.WeichengNianjiaoyuActivity;
import com.ixsaren.ui.activity.WenMingZhenActivity;
import com.ixsaren.ui.activity.WenmingTaoPuActivity;
import com.ixsaren.ui.activity.ZhiYuanfuwuActivity;
import com.ixsaren.ui.fragment.CompanyFragment;
import com.ixsaren.ui.fragment.TownFragment;
import com.ixsaren.ui.fragment.VillageFragment;
import com.ixsaren.ui.fragment.XiaoquFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** Job 20: the screens and list fragments nothing starts open without error, started directly. */
public class DirectScreensJobTest extends AppTestBase {

    @Test
    public void screensNothingStartsOpen() throws Exception {
        // The key screen keeps its toolbar action and labels it 确定.
        KeyActivity key = opened(start(KeyActivity.class));
        assertEquals("确定", ((TextView) key.findViewById(R.id.toolbar_function)).getText().toString());

        WenMingZhenActivity zhen = opened(start(WenMingZhenActivity.class));
        // The zhen screen hides the toolbar action view.
        assertEquals(View.GONE, zhen.findViewById(R.id.toolbar_function).getVisibility());

        // these three hide their own top bar and fill their lists from fixed data
        WenmingTaoPuActivity taoPu = opened(start(WenmingTaoPuActivity.class));
        assertEquals(View.GONE, taoPu.findViewById(R.id.top).getVisibility());
        WeichengNianjiaoyuActivity under = opened(start(WeichengNianjiaoyuActivity.class));
        assertEquals(View.GONE, under.findViewById(R.id.top).getVisibility());
        ZhiYuanfuwuActivity service = opened(start(ZhiYuanfuwuActivity.class));
        // ZhiYuanfuwuActivity sets an adapter on its middle list without waiting on the server.
        assertNotNull(((ListView) service.findViewById(R.id.listview_middle)).getAdapter());

        // as the list adapters start it: image urls and the index to show first
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class);
        intent.putExtra("image_urls", new String[]{"http://images.example:8080/upload/red.png",
                "http://images.example:8080/upload/blue.png"});
        intent.putExtra("image_index", 1);
        ImagePagerActivity pager = opened(start(ImagePagerActivity.class, intent));
        // The pager is the only view the screen puts into its content frame, so it is the content
        // frame's first child.
        ViewPager pages = (ViewPager) ((ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        // Index 1 must become the current page, so the second of the two urls is shown first.
        assertEquals(1, pages.getCurrentItem());

        ImageActivity image = opened(start(ImageActivity.class));
        // The image view gets a drawable without waiting on any answer.
        assertNotNull(((ImageView) image.findViewById(R.id.iv_photo1)).getDrawable());
    }

    @Test
    public void listFragmentsNothingStartsOpen() throws Exception {
        // A bare FragmentActivity hosts the fragments, so each one is tested without the tabs of
        // the main screen around it.
        FragmentActivity host = start(FragmentActivity.class);
        Fragment[] fragments = {new CompanyFragment(), new TownFragment(), new VillageFragment(), new XiaoquFragment()};
        for (Fragment fragment : fragments) {
            // replace swaps out the previous fragment, and commitNow attaches the new one at once,
            // so its view exists before the settle.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
            settle();
            assertNotNull(fragment.getView().findViewById(R.id.listView));
        }
    }

    /**
     * Advances the looper clock 5 s so the carousel's timer turns at least one page, then destroys
     * the screen and advances 5 s more; an unchanged page shows the timer has stopped.
     */
    @Test
    public void pagersStopWhenTheScreenCloses() throws Exception {
        // The controller is kept so the screen can later be paused, stopped and destroyed by hand.
        ActivityController<WeichengNianjiaoyuActivity> screen = Robolectric.buildActivity(WeichengNianjiaoyuActivity.class).setup();
        ViewPager pager = (ViewPager) screen.get().findViewById(R.id.trip_index_viewpager);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        int page = pager.getCurrentItem();
        // A page still at 0 would show that the timer never ran, which would make the check after
        // destroy prove nothing.
        assertNotEquals(0, page);
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(page, pager.getCurrentItem());
    }

    /** Lets the screen's first answers land; it is still open. */
    private static <T extends Activity> T opened(T screen) throws Exception {
        // A settle, not a wait, because these screens have no single answer to wait for;
        // isFinishing catches a screen that closed itself while starting.
        settle();
        assertFalse(screen.isFinishing());
        return screen;
    }
}
