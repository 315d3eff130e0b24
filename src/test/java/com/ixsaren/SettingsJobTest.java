/*
 * Walks through each row of the settings screen: password change, feedback, version check with APK
 * download and install, about, and logout, then logs in again with the new password. A static
 * request interceptor records each URI sent by the app's shared HTTP client; record and
 * stopRecording are also used from other tests, and the checks on what it gathers look for
 * passwords and tokens in URLs. The second test covers the password form's checks in order and the
 * version check when the app is already current or the reply carries no data, changing the package
 * version through Robolectric and the reply through a response interceptor.
 */
package com.ixsaren;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.ixsaren.ui.activity.AboutUsActivity;
import com.ixsaren.ui.activity.FeedbackActivity;
import com.ixsaren.ui.activity.LoginActivity;
import com.ixsaren.ui.activity.SettingsActivity;
import com.ixsaren.ui.activity.UpdatePwdActivity;
import com.ixsaren.util.HttpUtil;

import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: 我 → 设置 and each of its rows. */
public class SettingsJobTest extends AppTestBase {

    private static SettingsActivity openSettings() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_usercenter);
        click(main, R.id.my_tv_setting);
        return next(main, SettingsActivity.class);
    }

    /**
     * Every caller of record shares this one list, and each record call clears it, so a list
     * returned earlier also sees later recordings.
     */
    private static final List<String> sent = new CopyOnWriteArrayList<>();
    /**
     * Adds x-auth-token after the URI when that header is present, so a check can tell whether a
     * request carried it, for example /login?... x-auth-token.
     */
    private static final HttpRequestInterceptor RECORDER = (request, context) -> sent.add(request.getRequestLine().getUri()
            + (request.containsHeader("x-auth-token") ? " x-auth-token" : ""));

    /** Records each request's URL (and whether it carries x-auth-token) until stopRecording. */
    static List<String> record() {
        // Clearing before the interceptor is added keeps only requests sent after this call; the
        // live list is returned, so callers read it after stopRecording.
        sent.clear();
        ((DefaultHttpClient) HttpUtil.getClient().getHttpClient()).addRequestInterceptor(RECORDER);
        return sent;
    }

    /**
     * Removes every request interceptor of RECORDER's class, and only this lambda has that class.
     */
    static void stopRecording() {
        ((DefaultHttpClient) HttpUtil.getClient().getHttpClient()).removeRequestInterceptorByClass(RECORDER.getClass());
    }

    @Test
    public void settingsRows() throws Exception {
        String name = newUser();
        logIn(name, "pw1");
        SettingsActivity settings = openSettings();
        // Recording starts after login, so the login request is not among those checked below.
        record();

        // 修改密码: a mismatch is refused on the spot, then the server changes it
        click(settings, R.id.setting_tv_updatepwd);
        UpdatePwdActivity pwd = next(settings, UpdatePwdActivity.class);
        type(pwd, R.id.updatepwd_et_oldpwd, "pw1");
        type(pwd, R.id.updatepwd_et_newpwd, "pw2");
        type(pwd, R.id.updatepwd_et_renewpwd, "pw3");
        click(pwd, R.id.toolbar_function);
        // The mismatch is caught before any request, so the toast is read at once without waiting.
        assertEquals("两次输入的密码不一致", toast());
        type(pwd, R.id.updatepwd_et_renewpwd, "pw2");
        click(pwd, R.id.toolbar_function);
        waitFor(() -> "修改成功".equals(toast()));

        // 意见反馈: empty once, then text
        click(settings, R.id.setting_tv_feedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        click(feedback, R.id.toolbar_function);
        assertEquals("反馈意见不能为空", toast());
        type(feedback, R.id.feedback, "希望增加夜间模式 & 更多活动");
        click(feedback, R.id.toolbar_function);
        waitFor(() -> "提交成功，感谢您的反馈".equals(toast()));
        stopRecording();
        // At least the password change and the feedback must have been sent, and no URL may hold
        // =pw or token=.
        assertTrue(sent.toString(), sent.size() >= 2 && sent.stream().noneMatch(u -> u.contains("=pw") || u.contains("token=")));

        // 检查新版本: the server holds 1.1; confirming downloads the APK and hands it to the installer
        click(settings, R.id.setting_tv_checknewversion);
        // The update check answers later, so the test waits for the dialog; its message must
        // mention 报名提醒.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(prompt).getTitle().toString());
        assertTrue(shadowOf(prompt).getMessage().toString().contains("报名提醒"));
        // Confirming starts the download; the test waits for the install intent, then compares the
        // saved file's bytes with the server's APK.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/sxg1.0.apk"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/apk/zyy.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));

        // 关于我们
        click(settings, R.id.setting_tv_aboutus);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertEquals("志工服务", ((TextView) about.findViewById(R.id.aboutus_tv_name)).getText().toString());
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.aboutus_tv_version)).getText().toString());

        // 退出登录
        click(settings, R.id.setting_tv_logout);
        // Logout ends the session at once and opens the login screen.
        assertFalse(loggedIn());
        next(settings, LoginActivity.class);

        // the new password works at login, which sends no token left from before
        record();
        logIn(name, "pw2");
        stopRecording();
        assertTrue(loggedIn());
        // The first recorded request must be the login, with neither the new password in its URL
        // nor the x-auth-token header from the ended session.
        assertTrue(sent.toString(), sent.get(0).contains("/login?") && !sent.get(0).contains("pw2") && !sent.get(0).contains("x-auth-token"));
    }

    @Test
    public void passwordRulesAndUpToDate() throws Exception {
        String name = newUser();
        logIn(name, "pw1");
        SettingsActivity settings = openSettings();
        click(settings, R.id.setting_tv_updatepwd);
        UpdatePwdActivity pwd = next(settings, UpdatePwdActivity.class);
        // The new password is checked before the old one, so an empty form reports the new
        // password first.
        click(pwd, R.id.toolbar_function);
        assertEquals("新密码不能为空", toast());
        type(pwd, R.id.updatepwd_et_newpwd, "pw2");
        type(pwd, R.id.updatepwd_et_renewpwd, "pw2");
        click(pwd, R.id.toolbar_function);
        assertEquals("旧密码不能为空", toast());
        type(pwd, R.id.updatepwd_et_oldpwd, "wrong");
        click(pwd, R.id.toolbar_function);
        // A wrong old password passes the local checks and only the server refuses it, so the
        // toast has to be waited for.
        waitFor(() -> "原密码错误".equals(toast()));

        // an app as new as the server's version is told so, with no prompt
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // A versionName of 1.1 equals the server's version, so the check toasts that the app is
        // current and shows no dialog.
        info.versionName = "1.1";
        click(settings, R.id.setting_tv_checknewversion);
        waitFor(() -> "当前已是最新版本".equals(toast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // a success reply with no version data offers no update
        DefaultHttpClient client = (DefaultHttpClient) HttpUtil.getClient().getHttpClient();
        // Every response is replaced with a success body whose data is null, and the check must
        // still report the app as current.
        HttpResponseInterceptor noData = (response, ctx) -> response.setEntity(
                new StringEntity("{\"code\":\"0\",\"msg\":\"\",\"data\":null}", "UTF-8"));
        client.addResponseInterceptor(noData);
        // The earlier toast has the same text, so without the reset the wait would pass at once.
        ShadowToast.reset();
        click(settings, R.id.setting_tv_checknewversion);
        waitFor(() -> "当前已是最新版本".equals(toast()));
        // Removing the interceptor by its lambda class lets later requests get real replies.
        client.removeResponseInterceptorByClass(noData.getClass());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
