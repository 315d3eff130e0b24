/*
 * Logs in from the 我 tab of the main screen against the stub server: first with an empty password,
 * then with a wrong one, then with the right one. It checks what happens at each step, then that
 * the stored user and the name on the tab have been filled in.
 */
package com.ixsaren;

import android.widget.TextView;

import com.ixsaren.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 13: log in from the 我 tab. */
public class LoginJobTest extends AppTestBase {

    @Test
    public void logInFromTheMyTab() throws Exception {
        // The controller is kept so the main screen can later be paused and resumed, as it is when
        // the login screen closes.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        click(main, R.id.main_btn_usercenter);
        click(main, R.id.my_tv_myinfo);
        LoginActivity login = next(main, LoginActivity.class);

        // an empty field sends nothing
        type(login, R.id.login_et_username, "zhangsan");
        // The password is still empty here, so the tap must send no request and leave the user
        // logged out.
        click(login, R.id.login_tv_login);
        settle();
        assertFalse(loggedIn());

        type(login, R.id.login_et_password, "wrong");
        click(login, R.id.login_tv_login);
        settle();
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
        // A wrong password leaves the login screen open and shows the server's error text as a
        // toast.
        assertEquals("用户名或密码错误", toast());

        type(login, R.id.login_et_password, "123456");
        click(login, R.id.login_tv_login);
        // The login screen finishes itself only after a successful answer, so its closing marks
        // the end of the login.
        waitFor(() -> login.isFinishing());
        assertEquals("登录成功", toast());
        assertTrue(loggedIn());
        // The user record is stored separately from the token, so the test waits for a username
        // before it reads the tab.
        waitFor(() -> GApplication.getInstance().userdb.getUserInfo() != null
                && GApplication.getInstance().userdb.getUserInfo().getUsername() != null);

        // The name is checked only after pausing and resuming the main screen, which is what
        // returning from the login screen does to it.
        app.pause().resume();
        assertEquals("zhangsan", ((TextView) main.findViewById(R.id.my_tv_name)).getText().toString());
    }
}
