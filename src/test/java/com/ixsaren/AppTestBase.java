package com.ixsaren;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixsaren.model.RegisterModel;
import com.ixsaren.stub.StubServer;
import com.ixsaren.view.IRegisterView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * What every job test shares: the stand-in server, screens started as the app starts them, and
 * waiting on the main looper until an answer from the server has landed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Runs the main looper until the condition holds; fails after 10 s. A condition that throws
     * (a view not filled yet) counts as not holding yet.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        RuntimeException last = null;
        // 200 rounds of 50 ms give the 10 s limit. The looper is idled before each check, so
        // posted answers are handled before the condition is read.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (RuntimeException e) {
                // Only the latest failure is kept, and it becomes the cause of the timeout error.
                last = e;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting on the app", last);
    }

    /** Runs the main looper for a while, for answers that should change nothing. */
    protected static void settle() throws Exception {
        // About 1 s with no condition. Used where the expected outcome is that nothing changes, so
        // it cannot end early.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the screen the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Robolectric records started intents instead of launching them. This takes the oldest one
        // and removes it, so a second call sees the next one.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // A null intent fails here before getComponent is reached.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * An empty token counts as logged out, the same as null.
     */
    protected static boolean loggedIn() {
        String token = GApplication.getInstance().getAuthConfig().getToken();
        return token != null && !token.isEmpty();
    }

    /** Logs in through the login screen, as the 我 tab does. */
    protected static void logIn(String username, String password) throws Exception {
        Activity login = start(com.ixsaren.ui.activity.LoginActivity.class);
        type(login, R.id.login_et_username, username);
        type(login, R.id.login_et_password, password);
        click(login, R.id.login_tv_login);
        // The login screen finishing is taken as success. A rejected login leaves it open until
        // the 10 s wait fails the test.
        waitFor(() -> login.isFinishing());
    }

    /** Registers a fresh user (password pw1) through the app's register model; returns the name. */
    protected static String newUser() throws Exception {
        // nanoTime gives a new name on each call, so repeated runs against the same server do not
        // collide on a name.
        String name = "u" + System.nanoTime();
        AtomicReference<String> msg = new AtomicReference<>();
        // Goes through the model rather than the register screen, so only the server's reply is
        // checked.
        new RegisterModel().postData(RuntimeEnvironment.getApplication(), name, "pw1", name + "@mail.example", "中国",
                "李四", "1", "310107199202021234", "1", "1992-02-02", "1", "汉族", "上海市普陀区", "13900000000",
                "上海市普陀区", "长寿路1号", "1", "1", "1", "1", "1", new IRegisterView() {
                    public void success(String data) {
                        msg.set(data);
                    }

                    public void showToast(String m) {
                    }
                });
        // The callback is awaited by idling the main looper until the message is set.
        waitFor(() -> msg.get() != null);
        assertEquals("注册成功", msg.get());
        return name;
    }
}
