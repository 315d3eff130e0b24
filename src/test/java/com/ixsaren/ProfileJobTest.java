/*
 * Tests the profile screen: loading a new user's details, switching to edit mode, saving,
 * reopening to see the saved values, and changing the avatar through the storage permission and
 * the photo picker. Saves are confirmed against the server by calling the app's InfoModel directly
 * through savedUser, which retries until a predicate on the returned User holds, because a save
 * may not show at once. The last step downloads the avatar from its stored URL and compares the
 * bytes with the local file.
 */
package com.ixsaren;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ixsaren.bean.User;
import com.ixsaren.model.InfoModel;
import com.ixsaren.ui.activity.InfoActivity;
import com.ixsaren.view.IInfoView;
import com.wq.photo.widget.PickPhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: 我 → 我的资料, edit and save, change the avatar. */
public class ProfileJobTest extends AppTestBase {

    /**
     * The cast is unchecked, so id must name a TextView in the activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Asks the server for the profile, through the app's model, until it shows the change. */
    private static User savedUser(Activity a, Predicate<User> changed) throws Exception {
        // The callback sets the result outside this method's own flow, so an AtomicReference
        // carries it; resetting it to null on each try makes the wait below wait for that try's
        // reply.
        AtomicReference<User> user = new AtomicReference<>();
        // There are up to 50 tries with a 100 ms pause after each miss, so about 5 seconds of
        // pauses plus the waits pass before the test fails.
        for (int i = 0; i < 50; i++) {
            user.set(null);
            new InfoModel().getData(a, new IInfoView() {
                public void successGet(User u) {
                    // A User without a username is not taken as a reply, so the wait goes on.
                    if (u.getUsername() != null) {
                        user.set(u);
                    }
                }

                // Only successGet matters here; the other callbacks do nothing.
                public void successPost(String data) {
                }

                public void showToast(String msg) {
                }
            });
            waitFor(() -> user.get() != null);
            if (changed.test(user.get())) {
                return user.get();
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the server never saw the change");
    }

    private static InfoActivity openInfo() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_usercenter);
        click(main, R.id.my_tv_myinfo);
        return next(main, InfoActivity.class);
    }

    @Test
    public void editSaveAndChangeAvatar() throws Exception {
        String name = newUser();
        logIn(name, "pw1");
        InfoActivity info = openInfo();
        // The profile loads after the screen opens, so the test waits on the real name and then
        // reads the other fields at once; QQ stays disabled until edit mode.
        waitFor(() -> "李四".equals(text(info, R.id.info_et_realname)));
        assertEquals(name, text(info, R.id.info_et_username));
        assertEquals("13900000000", text(info, R.id.info_et_phone));
        assertEquals("女", text(info, R.id.info_tv_sex));
        assertFalse(info.findViewById(R.id.info_et_qq).isEnabled());

        // The toolbar button toggles: this click enters edit mode and relabels it to save, and the
        // next click saves and relabels it back to edit.
        click(info, R.id.toolbar_function);
        assertEquals("保存", text(info, R.id.toolbar_function));
        assertTrue(info.findViewById(R.id.info_et_qq).isEnabled());
        type(info, R.id.info_et_realname, "李四四");
        type(info, R.id.info_et_qq, "20002");
        type(info, R.id.info_et_address, "长寿路 1号");
        // the launch's other answers land first, as they would before a user has typed
        settle();
        click(info, R.id.toolbar_function);
        assertEquals("编辑", text(info, R.id.toolbar_function));
        // The returned User is not needed here; the call fails the test only if the server never
        // returns the new real name.
        savedUser(info, u -> "李四四".equals(u.getRealyname()));

        // saved values come back on reopening
        InfoActivity again = openInfo();
        waitFor(() -> "李四四".equals(text(again, R.id.info_et_realname)));
        assertEquals("20002", text(again, R.id.info_et_qq));
        assertEquals("长寿路 1号", text(again, R.id.info_et_address));
        // The email is newUser's name plus this domain, so it must come through the save
        // unchanged.
        assertEquals(name + "@mail.example", text(again, R.id.info_et_email));

        // the avatar: storage permission first, then the picker for result 10607
        click(again, R.id.info_circle_icon);
        ShadowActivity shadow = shadowOf(again);
        // Clicking the avatar first requests READ_EXTERNAL_STORAGE, under request code 1000 as the
        // callbacks below use.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // refused: the last screen asked for stays the permission request, no picker
        again.onRequestPermissionsResult(1000, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // After a refusal, the last started-for-result record is still the permission request with
        // code 1000, so no picker was started.
        assertEquals(1000, shadow.getNextStartedActivityForResult().requestCode);
        // The permission is granted on the application before the granted callback, so a later
        // permission check passes and the picker opens with request code 10607.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        again.onRequestPermissionsResult(1000, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(PickPhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(10607, pick.requestCode);

        File image = new File("stubs/server/files/upload/red.png");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getAbsolutePath());
        // The picker's result carries the chosen path in the data extra; after it the activity
        // uploads the file and saves the URL to the profile.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));

        // the server holds the file and the profile its url
        User user = savedUser(again, u -> String.valueOf(u.getHeadurl()).contains("/upload/up-"));
        String url = user.getHeadurl();
        assertTrue(url, url.matches("http://.*/upload/up-\\d+\\.png"));
        assertEquals("李四四", user.getRealyname());
        // Downloading from the URL and comparing the bytes shows the server kept the whole image.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }
}
