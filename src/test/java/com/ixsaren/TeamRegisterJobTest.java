/*
 * Registers a team through the form behind the 团队注册 image on the first tab, using
 * RegisterJobTest's helpers for choice lists and wheel dialogs. The test submits once with QQ
 * empty to see the check, then records the outgoing requests around the real submit. Finally it
 * finds the new team by name in the team list and checks that the detail shows the region, contact
 * and member count typed into the form.
 */
package com.ixsaren;

import android.app.Dialog;

import com.ixsaren.ui.activity.TeamDetailActivity;
import com.ixsaren.ui.activity.TeamRegisterActivity;

import org.junit.Test;

import java.util.List;

import static com.ixsaren.RegisterJobTest.choose;
import static com.ixsaren.RegisterJobTest.confirm;
import static com.ixsaren.RegisterJobTest.open;
import static com.ixsaren.RegisterJobTest.spin;
import static com.ixsaren.SignUpJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 15: register a team from the 团队注册 image on tab 1. */
public class TeamRegisterJobTest extends AppTestBase {

    @Test
    public void registerATeam() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The form is opened only once the app's dictionary keys have loaded.
        waitFor(() -> GApplication.getInstance().getKb().getKeys() != null);
        SignUpJobTest.tab(main, R.id.main_btn_find, TodayTaoPuFragment.class).findViewById(R.id.header_z_register).performClick();
        TeamRegisterActivity reg = next(main, TeamRegisterActivity.class);

        // nanoTime makes the team name and the login name unique, so repeated runs in one JVM do
        // not hit 用户名已存在, and openTeam matches only this team.
        String team = "团队" + System.nanoTime();
        type(reg, R.id.team_et_username, "t" + System.nanoTime());
        type(reg, R.id.team_et_pwd, "123456");
        type(reg, R.id.team_et_email, "team@mail.example");
        type(reg, R.id.team_et_teamname, team);
        // Index 1 of the 登记状态 choices is 法人组织, and index 1 of 主管单位 is 企业.
        choose(reg, R.id.team_tv_dengjizhuangtai, 1);
        assertEquals("法人组织", text(reg, R.id.team_tv_dengjizhuangtai));
        type(reg, R.id.team_tv_dengjibumen, "区志愿者协会");
        choose(reg, R.id.team_tv_zhuguandanwei, 1);
        assertEquals("企业", text(reg, R.id.team_tv_zhuguandanwei));
        type(reg, R.id.team_et_danweimingcheng, "桃浦实业");
        Dialog city = open(reg, R.id.team_tv_quyu);
        // Only the district wheel is moved, to index 4. The field then reads the province, city
        // and 普陀区 joined together.
        spin(city, R.id.id_district, 4);
        confirm(city);
        assertEquals("上海市上海市普陀区", text(reg, R.id.team_tv_quyu));
        type(reg, R.id.team_et_xiangxidizhi, "武威路1号");
        type(reg, R.id.team_et_youbian, "200333");
        Dialog date = open(reg, R.id.team_tv_chengliriqi);
        // Wheel indexes are zero-based: month 5 and day 9 show as 6 and 10. Together with year
        // index 44 they give "2014-6-10", with no zero padding.
        spin(date, R.id.id_year, 44);
        spin(date, R.id.id_month, 5);
        spin(date, R.id.id_day, 9);
        confirm(date);
        assertEquals("2014-6-10", text(reg, R.id.team_tv_chengliriqi));
        type(reg, R.id.team_et_zhiyuanzherenshu, "12");
        choose(reg, R.id.team_tv_fuwuleibie, 0);
        type(reg, R.id.team_et_realname, "赵六");
        type(reg, R.id.team_et_phone, "13700000000");
        type(reg, R.id.team_et_tel, "021-5555");
        type(reg, R.id.team_et_card_id, "310107198001011234");
        type(reg, R.id.team_et_fuzerenname, "钱七");
        type(reg, R.id.team_et_fuzerenphone, "13600000000");
        click(reg, R.id.team_cb);

        // the QQ is the one field left
        click(reg, R.id.team_tv_register);
        // The missing-QQ toast is read at once without waiting, so this check happens before any
        // request.
        assertEquals("QQ不能为空", toast());
        type(reg, R.id.etam_et_qq, "10086");
        // Recording starts just before the real submit, so the first recorded request is the
        // registration.
        List<String> sent = SettingsJobTest.record();
        click(reg, R.id.team_tv_register);
        waitFor(() -> "注册成功".equals(toast()));
        SettingsJobTest.stopRecording();
        // The recorded requests are the failure message. The first one must not contain the text
        // "password".
        assertFalse(sent.toString(), sent.get(0).contains("password"));

        // The server's teamReg puts a new team at the front of its team list, so it is on the
        // first page that teams waits for.
        TeamDetailActivity detail = TeamJobTest.openTeam(TeamJobTest.teams(main), team);
        assertEquals("上海市上海市普陀区", text(detail, R.id.teamdetail_tv_quyu));
        assertEquals("赵六", text(detail, R.id.teamdetail_tv_contact));
        // The member count shows the 12 typed into 志愿者人数.
        assertEquals("正式成员：12", text(detail, R.id.teamdetail_tv_zhishicount));
    }
}
