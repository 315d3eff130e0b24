/*
 * Checks what a launch leaves in GApplication: twelve dictionary groups with entries and the list
 * of link classes. It also covers the login-time rule: loginTime is rewritten in the "auth.db"
 * preferences to 13 and then 15 days ago. The test then checks that the first value keeps the
 * login through the launch's requests, while the second clears it on the next resume and sends
 * 我的资料 to the login screen.
 */
package com.ixsaren;

import android.content.SharedPreferences;

import com.bellara.cascade.model.Key;
import com.ixsaren.bean.KeyObj;
import com.ixsaren.db.AuthCacheConfig;
import com.ixsaren.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 19: what the launch stores, and the 14-day token expiry. */
public class StartServicesJobTest extends AppTestBase {

    /**
     * One day in milliseconds, 86,400,000. The value is a long so the day multiples are computed
     * in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void launchStoresDictionariesAndLinkClasses() throws Exception {
        start(MainActivity.class);
        GApplication app = GApplication.getInstance();
        // Both the dictionary keys and the link classes arrive after start, so the test waits
        // until both are present.
        waitFor(() -> app.getKb().getKeys() != null && app.getLmdb().getLM() != null);

        KeyObj keys = app.getKb().getKeys();
        List<List<Key>> groups = Arrays.asList(keys.getCms_card_type(), keys.getCms_pro_range(),
                keys.getCms_user_political(), keys.getCms_banner(), keys.getCms_pro_state(),
                keys.getCms_service_target(), keys.getCms_education(), keys.getCms_service_type(),
                keys.getCms_cyzz_status(), keys.getCms_team_unitType(), keys.getCms_service_region(), keys.getCms_auth());
        for (List<Key> group : groups) {
            assertFalse(group.isEmpty());
        }
        // Order matters here: the first card type must be 身份证.
        assertEquals("身份证", keys.getCms_card_type().get(0).getName());

        List<Key> links = app.getLmdb().getLM().getData();
        // Sixteen link classes are expected, and the first one is identified by both its id and
        // its name.
        assertEquals(16, links.size());
        assertEquals("fe49001e1927487eb96f82c7821a81d3", links.get(0).getId());
        assertEquals("今日淘菩轮播", links.get(0).getName());
    }

    @Test
    public void tokenOlderThanFourteenDaysIsDropped() throws Exception {
        // Taken before logging in, so the stored login time must fall between this value and the
        // current time.
        long before = System.currentTimeMillis();
        logIn("zhangsan", "123456");
        AuthCacheConfig auth = GApplication.getInstance().getAuthConfig();
        assertTrue(auth.getLoginTime() >= before && auth.getLoginTime() <= System.currentTimeMillis());

        // 13 days after login the token still holds through the launch's requests
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("auth.db", 0);
        // commit writes synchronously, so the aged value is in place before the next activity
        // reads it.
        sp.edit().putLong("loginTime", System.currentTimeMillis() - 13 * DAY).commit();
        // A second MainActivity taken through create, start and resume issues the launch requests
        // with the 13-day login time.
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(loggedIn());

        // 15 days: the next request drops it, and 我的资料 asks for a login again
        sp.edit().putLong("loginTime", System.currentTimeMillis() - 15 * DAY).commit();
        // Pausing and resuming the same activity triggers its requests again instead of starting
        // another launch.
        launch.pause().resume();
        assertFalse(loggedIn());
        // The AuthCacheConfig read before the relaunch now reports 0, so the reset reaches this
        // same object.
        assertEquals(0, auth.getLoginTime());
        MainActivity main = launch.get();
        click(main, R.id.main_btn_usercenter);
        click(main, R.id.my_tv_myinfo);
        // next fails the test unless the click started the login screen.
        next(main, LoginActivity.class);
    }
}
