/*
 * Checks that start shows TodayTaoPuFragment, that each bottom button shows its own fragment with
 * a visible view, and that back must be pressed twice to exit. The first press only toasts. The
 * second press ends in System.exit(0), which a temporary SecurityManager turns into an exception.
 * shown is static so other job tests can read the visible fragment.
 */
package com.ixsaren;

import android.support.v4.app.Fragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Job 1: start, the five tabs, back. */
public class TabsJobTest extends AppTestBase {

    /** The one fragment shown in the tab container. */
    static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                // Fails if a second fragment is also added and not hidden, so exactly one visible
                // fragment is enforced. shown returns null when none is visible.
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void startTabsAndBack() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertTrue(shown(main) instanceof TodayTaoPuFragment);

        // tabs and fragments are parallel arrays: button i must show fragment i. The last button
        // leads back to TodayTaoPuFragment.
        int[] tabs = {R.id.main_btn_destination, R.id.main_btn_service, R.id.main_btn_underage,
                R.id.main_btn_usercenter, R.id.main_btn_find};
        Class<?>[] fragments = {CivilizationOnlineFragment.class, VoluntaryServiceFragment.class,
                UnderAgeFragment.class, MyFragment.class, TodayTaoPuFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(fragments[i], shown(main).getClass());
            // isShown also requires every ancestor to be visible, not only the fragment's root
            // view.
            assertTrue(shown(main).getView().isShown());
        }

        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());

        // the second press within 2 s finishes and exits: the exit is caught before it ends the JVM
        SecurityManager before = System.getSecurityManager();
        // checkPermission is emptied so every other check, including restoring the old manager,
        // passes. checkExit throws, so System.exit surfaces as a SecurityException instead of
        // stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            // Reached only if the second press did not call System.exit.
            fail("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so later tests never run under the exit-blocking manager.
            System.setSecurityManager(before);
        }
        // The activity was finishing before the exit call was caught.
        assertTrue(main.isFinishing());
    }
}
