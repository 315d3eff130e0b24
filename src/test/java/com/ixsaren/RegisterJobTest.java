/*
 * Fills in the volunteer registration form by typing into fields and picking values from wheel
 * dialogs, submits it, checks that a taken username is refused, and logs in to compare the stored
 * profile with what was chosen. The helpers drive the dialogs: open clicks a field and takes
 * Robolectric's latest dialog, spin sets a wheel's item, confirm presses the confirm button, and
 * choose chains the three for one-wheel lists. The second test only checks that the login screen
 * leads to registration and that an empty form is refused.
 */
package com.ixsaren;

import android.app.Activity;
import android.app.Dialog;

import com.ixsaren.bean.User;
import com.ixsaren.ui.activity.LoginActivity;
import com.ixsaren.ui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import kankan.wheel.widget.WheelView;

import java.util.List;

import static com.ixsaren.SignUpJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 14: register a volunteer from the 个人注册 image on tab 1, and from 注册 on the login screen. */
public class RegisterJobTest extends AppTestBase {

    @Test
    public void registerAVolunteer() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Registration starts only once the application's getKb has keys.
        waitFor(() -> GApplication.getInstance().getKb().getKeys() != null);
        SignUpJobTest.tab(main, R.id.main_btn_find, TodayTaoPuFragment.class).findViewById(R.id.header_p_register).performClick();
        RegisterActivity reg = next(main, RegisterActivity.class);

        // nanoTime makes the username differ on each run, so the first submit is not refused as a
        // duplicate.
        String name = "v" + System.nanoTime();
        type(reg, R.id.register_et_username, name);
        type(reg, R.id.register_et_realname, "李四");
        type(reg, R.id.register_et_pwd, "65&43+21");
        type(reg, R.id.register_et_cardid, "310107199502031234");
        type(reg, R.id.register_et_email, "lisi@mail.example");
        type(reg, R.id.register_et_diqu, "中国");
        type(reg, R.id.register_et_phone, "13900000000");
        type(reg, R.id.register_et_address, "梅川路1号");
        // Index 1 of the ID-type wheel gives 护照; the label check shows the dialog wrote its value
        // back to the field.
        choose(reg, R.id.register_tv_cardtype, 1);
        assertEquals("护照", text(reg, R.id.register_tv_cardtype));
        Dialog city = open(reg, R.id.register_tv_juzhuquyu);
        // These three indexes select 江苏省苏州市吴中区, which the field shows after confirm.
        spin(city, R.id.id_province, 2);
        spin(city, R.id.id_city, 1);
        spin(city, R.id.id_district, 1);
        confirm(city);
        assertEquals("江苏省苏州市吴中区", text(reg, R.id.register_tv_juzhuquyu));
        // Confirming without spinning keeps the wheels at their starting items, which give
        // 上海市上海市黄浦区.
        confirm(open(reg, R.id.register_tv_jiguang));
        assertEquals("上海市上海市黄浦区", text(reg, R.id.register_tv_jiguang));
        click(reg, R.id.addcustomer_rb_juece_no);
        // the picker opens on today, and offers the years from 1970
        Calendar today = Calendar.getInstance();
        // Confirming an untouched date picker gives today's date, with no zero padding and the
        // month counted from 1, since Calendar.MONTH starts at 0.
        confirm(open(reg, R.id.register_tv_birthday));
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                text(reg, R.id.register_tv_birthday));
        Dialog birthday = open(reg, R.id.register_tv_birthday);
        // With years offered from 1970, year index 25 is 1995; month index 2 and day index 4 give
        // March 5, so the field reads 1995-3-5.
        spin(birthday, R.id.id_year, 25);
        spin(birthday, R.id.id_month, 2);
        spin(birthday, R.id.id_day, 4);
        confirm(birthday);
        assertEquals("1995-3-5", text(reg, R.id.register_tv_birthday));
        choose(reg, R.id.register_tv_zhengzhimianmao, 1);
        choose(reg, R.id.register_tv_minzu, 1);
        assertEquals("蒙古族", text(reg, R.id.register_tv_minzu));
        choose(reg, R.id.register_tv_zuigaoxueli, 1);
        choose(reg, R.id.register_tv_congyezhuangkuang, 1);
        choose(reg, R.id.register_tv_fuwuquyu, 1);
        choose(reg, R.id.register_tv_fuwuleibie, 1);
        assertEquals("文明交通", text(reg, R.id.register_tv_fuwuleibie));

        // the terms are the one field left
        click(reg, R.id.login_tv_login);
        // Every other field is filled, so the only refusal left is the unchecked terms box.
        assertEquals("请勾选服务条款", toast());
        click(reg, R.id.register_cb);
        // Requests are recorded only around the successful submit, and the first one must not have
        // password in its URL.
        List<String> sent = SettingsJobTest.record();
        click(reg, R.id.login_tv_login);
        waitFor(() -> "注册成功".equals(toast()));
        SettingsJobTest.stopRecording();
        assertFalse(sent.toString(), sent.get(0).contains("password"));
        // The same form sent again with an existing username must be refused by the server.
        type(reg, R.id.register_et_username, "zhangsan");
        click(reg, R.id.login_tv_login);
        waitFor(() -> "用户名已存在".equals(toast()));

        logIn(name, "65&43+21");
        assertTrue(loggedIn());
        // The stored user info appears some time after login, so the wait also matches the
        // username to skip an earlier user's record.
        waitFor(() -> GApplication.getInstance().userdb.getUserInfo() != null
                && name.equals(GApplication.getInstance().userdb.getUserInfo().getUsername()));
        User user = GApplication.getInstance().userdb.getUserInfo();
        assertEquals("李四", user.getRealyname());
        // The radio button clicked earlier is stored as gender 1.
        assertEquals("1", user.getGender());
        assertEquals("1995-3-5", user.getUboth());
        assertEquals("蒙古族", user.getUbation());
        assertEquals("上海市上海市黄浦区", user.getPlaceoforigin());
        assertEquals("护照", user.getCardtype_name());
    }

    @Test
    public void registerFromTheLoginScreen() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn_usercenter);
        click(main, R.id.my_tv_myinfo);
        LoginActivity login = next(main, LoginActivity.class);
        assertEquals("注册", text(login, R.id.toolbar_function));
        click(login, R.id.toolbar_function);
        RegisterActivity reg = next(login, RegisterActivity.class);
        click(reg, R.id.login_tv_login);
        // An empty form is refused on the username first.
        assertEquals("用户名不能为空", toast());
    }

    static Dialog open(Activity activity, int field) {
        click(activity, field);
        // Returns whatever dialog was shown last, so the click must open a dialog or an earlier
        // one is returned.
        return ShadowDialog.getLatestDialog();
    }

    static void spin(Dialog dialog, int wheel, int index) {
        ((WheelView) dialog.findViewById(wheel)).setCurrentItem(index);
    }

    static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /** Picks item index on a one-wheel dictionary dialog. */
    static void choose(Activity activity, int field, int index) {
        Dialog dialog = open(activity, field);
        spin(dialog, R.id.id_commwheel, index);
        confirm(dialog);
    }
}
