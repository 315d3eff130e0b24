/*
 * Collects a team registration form, validates it and passes the values to the presenter. Typed
 * values are read from the EditTexts at submit time. The picker values (dengjizhuangtai,
 * zhuguandanweileixing, quyu, time, serviceType) are stored in String fields by dialog callbacks
 * in onClick, and the chosen label is shown in the matching TextView. Pressing register runs
 * check(), which stops at the first empty value with a toast. Only when check() passes does it
 * call mPresenter.postData, and the presenter reports back through success(). Views must be bound
 * in onCreate before init() attaches the click listeners.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellara.cascade.activity.dialog.BirthdayWheelDialog;
import com.bellara.cascade.activity.dialog.CitySelectorDialog;
import com.bellara.cascade.activity.dialog.CommWheelDialog;
import com.bellara.cascade.model.Key;
import com.ixsaren.GApplication;
import com.ixsaren.R;
import com.ixsaren.config.Config;
import com.ixsaren.presenter.IRegisterTeamPresenter;
import com.ixsaren.presenter.IRegisterTeamPresenterImpl;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IRegisterTeamView;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the base toolbar activity for mTitleFunction and mPresenter. It also serves as the
 * view the presenter calls back and as the click listener for its own widgets.
 */
public class TeamRegisterActivity extends FixedOnTopToolbarActivity<IRegisterTeamPresenter> implements IRegisterTeamView, View.OnClickListener {

    @BindView(R.id.team_et_username)
    EditText et_username;
    @BindView(R.id.team_et_pwd)
    EditText et_pwd;
    @BindView(R.id.team_et_email)
    EditText et_email;
    @BindView(R.id.team_et_teamname)
    EditText et_teamname;
    @BindView(R.id.team_tv_zhuguandanwei)
    TextView tv_zhuguangdanwei;
    @BindView(R.id.team_et_danweimingcheng)
    EditText et_danweimingcheng;
    @BindView(R.id.team_tv_dengjizhuangtai)
    TextView tv_dengjizhuangtai;//登记状态
    @BindView(R.id.team_tv_dengjibumen)
    EditText tv_lianluotuanti;//登记部门
    @BindView(R.id.team_tv_quyu)
    TextView tv_quyu;//区域
    @BindView(R.id.team_et_xiangxidizhi)
    EditText et_address;
    @BindView(R.id.team_et_youbian)
    EditText et_youbian;
    @BindView(R.id.team_tv_chengliriqi)
    TextView tv_chengliriqi;//成立日期
    @BindView(R.id.team_et_zhiyuanzherenshu)
    EditText et_num;
    @BindView(R.id.team_tv_fuwuleibie)
    TextView tv_fuwuleibie;
    @BindView(R.id.team_et_tel)
    EditText et_tel;
    @BindView(R.id.etam_et_qq)
    EditText et_qq;
    @BindView(R.id.team_et_fuzerenname)
    EditText et_fuzeren_name;
    @BindView(R.id.team_et_card_id)
    EditText et_cardid;
    @BindView(R.id.team_et_fuzerenphone)
    EditText et_fuzerenphone;
    @BindView(R.id.team_cb)
    CheckBox cb;
    @BindView(R.id.team_tv_register)
    TextView tv_register;
    @BindView(R.id.team_et_realname)
    EditText et_realname;
    @BindView(R.id.team_et_phone)
    EditText et_phone;
    /**
     * Set only by the status dialog callback, so it stays null until the user picks a value, and
     * check() rejects that.
     */
    private String dengjizhuangtai;
    /**
     * Holds the date string returned by BirthdayWheelDialog, or null until one is chosen.
     */
    private String time;
    /**
     * Holds the selected Key's id rather than its display name; tv_fuwuleibie shows the name.
     */
    private String serviceType;
    /**
     * Province, city and zone joined with no separator, built in the region dialog callback.
     */
    private String quyu;
    private String lianluotuanti;
    /**
     * Holds the selected Key's id; tv_zhuguangdanwei shows the name.
     */
    private String zhuguandanweileixing;
    private String zhuguandanwie;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content view.
        super.setContentView(R.layout.teamregister_layout);
        ButterKnife.bind(this);

        // The function button is made visible but given empty text.
        mTitleFunction.setVisibility(View.VISIBLE);
        mTitleFunction.setText("");

        // Runs after binding so every view the listeners are attached to is non-null.
        init();
    }

    private void init() {
        // One listener (this activity) serves all the clickable views; onClick tells them apart by
        // view id.
        tv_register.setOnClickListener(this);
        tv_zhuguangdanwei.setOnClickListener(this);
        tv_dengjizhuangtai.setOnClickListener(this);
        tv_zhuguangdanwei.setOnClickListener(this);
        tv_quyu.setOnClickListener(this);
        tv_chengliriqi.setOnClickListener(this);
        tv_fuwuleibie.setOnClickListener(this);
    }

    /**
     * Walks the fields in a fixed order, toasts a message for the first empty one and returns
     * false; it returns true only when every listed value is non-empty and the checkbox is ticked.
     * Picker values are tested through their String fields, not the TextView text, so a picker
     * counts as filled only after its callback fires. Example: username filled and password empty
     * gives one toast for the password and false, and email is never inspected. et_tel is not
     * among the checked fields.
     */
    private boolean check() {
        if ("".equals(et_username.getText().toString()) || et_username.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "用户名不能为空");
        } else if ("".equals(et_pwd.getText().toString()) || et_pwd.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "密码不能为空");
        } else if ("".equals(et_email.getText().toString()) || et_email.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "邮箱不能为空");
        } else if ("".equals(et_teamname.getText().toString()) || et_teamname.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "团队名称不能为空");
        }else if ("".equals(dengjizhuangtai) || dengjizhuangtai == null) {
            ToastUtil.getInstance().show(this, "登记状态不能为空");
        } else if ("".equals(tv_lianluotuanti.getText().toString()) || tv_lianluotuanti.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "联络团体不能为空");
        } else if ("".equals(zhuguandanweileixing) || zhuguandanweileixing == null) {
            ToastUtil.getInstance().show(this, "主管单位不能为空");
        } else if ("".equals(et_danweimingcheng.getText().toString()) || et_danweimingcheng.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "单位名称不能为空");
        } else if ("".equals(quyu) || quyu == null) {
            ToastUtil.getInstance().show(this, "区域不能为空");
        } else if ("".equals(et_address.getText().toString()) || et_address.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "详细地址不能为空");
        } else if ("".equals(et_youbian.getText().toString()) || et_youbian.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "邮编不能为空");
        }  else if ("".equals(time) || time == null) {
            ToastUtil.getInstance().show(this, "成立时间不能为空");
        }else if ("".equals(et_num.getText().toString()) || et_num.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "团队人数不能为空");
        } else if ("".equals(serviceType) || serviceType == null) {
            ToastUtil.getInstance().show(this, "服务类别不能为空");
        }else if ("".equals(et_realname.getText().toString()) || et_realname.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "真实姓名不能为空");
        }else if ("".equals(et_phone.getText().toString()) || et_phone.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "手机号不能为空");
        } else if ("".equals(et_qq.getText().toString()) || et_qq.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "QQ不能为空");
        } else if ("".equals(et_cardid.getText().toString()) || et_cardid.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "身份证号不能为空");
        } else if ("".equals(et_fuzeren_name.getText().toString()) || et_fuzeren_name.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "负责人姓名不能为空");
        } else if ("".equals(et_fuzerenphone.getText().toString()) || et_fuzerenphone.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "负责人电话不能为空");
        } else if (!cb.isChecked()) {
            ToastUtil.getInstance().show(this, "请勾选服务条款");
        } else {
            return true;
        }
        // Reached from every branch that showed a toast.
        return false;
    }

    @Override
    protected void onBackClick(View mTitleBack) {
        finish();
    }

    @Override
    protected void onTitleClick(View mTitle) {
    }

    @Override
    protected void onFunctionClick(View view) {
    }

    @Override
    protected IRegisterTeamPresenter createPresenter() {
        // Supplies the presenter implementation for this screen.
        return new IRegisterTeamPresenterImpl();
    }

    /**
     * Only shows the message the presenter sends back; the screen stays open.
     */
    @Override
    public void success(String msg) {
        ToastUtil.getInstance().show(this, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.team_tv_dengjizhuangtai:
                // Each click builds a fresh dialog; no earlier dialog instance is kept or reused.
                CommWheelDialog dialog_status = new CommWheelDialog(this);

                List<Key> keys = new ArrayList<>();
                // Wraps each Config.STATUS string in a Key with only its name set, which is why
                // the callback reads getName() rather than getId().
                for (String s : Config.STATUS) {
                    Key k = new Key();
                    k.setName(s);
                    keys.add(k);
                }

                dialog_status.setList(keys);
                dialog_status.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key key) {
                        dengjizhuangtai = key.getName();
                        tv_dengjizhuangtai.setText(key.getName());
                    }
                });
                dialog_status.toShow();
                break;
            case R.id.team_tv_zhuguandanwei:
                CommWheelDialog dialog_zhuguandanwei = new CommWheelDialog(this);
                // The options come from GApplication's getKb().getKeys() at click time, so their
                // Key ids are what gets posted.
                dialog_zhuguandanwei.setList(GApplication.getInstance().getKb().getKeys().getCms_team_unitType());
                dialog_zhuguandanwei.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key key) {
                        // Stores the id for posting and shows the name to the user.
                        zhuguandanweileixing = key.getId();
                        tv_zhuguangdanwei.setText(key.getName());
                    }
                });
                dialog_zhuguandanwei.toShow();
                break;
            case R.id.team_tv_quyu:
                CitySelectorDialog dialog_quyu = new CitySelectorDialog(this);
                dialog_quyu.setCitSelectorCallback(new CitySelectorDialog.CitSelectorCallback() {
                    @Override
                    public void selected(String province, String city, String zone, String code) {
                        // With province "A", city "B" and zone "C" the stored value is "ABC"; the
                        // code argument is not used.
                        TeamRegisterActivity.this.quyu = province + city + zone;
                        tv_quyu.setText(TeamRegisterActivity.this.quyu);
                    }
                });
                dialog_quyu.toShow();
                break;

            case R.id.team_tv_chengliriqi:
                BirthdayWheelDialog dialog_birthday = new BirthdayWheelDialog(this);
                dialog_birthday.setBirthdaySelectorCallback(new BirthdayWheelDialog.BirthdaySelectorCallback() {

                    @Override
                    public void selected(String birthday) {
                        // BirthdayWheelDialog is used here to pick the date stored in time.
                        time = birthday;
                        tv_chengliriqi.setText(birthday);
                    }
                });
                dialog_birthday.toShow();
                break;
            case R.id.team_tv_fuwuleibie:
                CommWheelDialog dialog_servicetype = new CommWheelDialog(this);
                dialog_servicetype.setList(GApplication.getInstance().getKb().getKeys().getCms_service_type());
                dialog_servicetype.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key key) {
                        // Stores the id for posting and shows the name to the user.
                        serviceType = key.getId();
                        tv_fuwuleibie.setText(key.getName());
                    }
                });

                dialog_servicetype.toShow();

                break;
            case R.id.team_tv_register:
                // Submits only when check() passes. The arguments are positional, so their order
                // must match postData's parameter list. Picker ids and names come from the String
                // fields and typed values from the views; et_tel is sent whether or not it was
                // filled.
                if (check()) {
                    mPresenter.postData(this,
                            et_username.getText().toString(),
                            et_pwd.getText().toString(),
                            et_email.getText().toString(),
                            et_teamname.getText().toString(),
                            zhuguandanweileixing,
                            et_danweimingcheng.getText().toString(),
                            dengjizhuangtai,
                            tv_lianluotuanti.getText().toString(),
                            this.quyu,
                            et_address.getText().toString(),
                            et_youbian.getText().toString(),
                            et_num.getText().toString(),
                            serviceType,
                            et_fuzeren_name.getText().toString(),
                            et_fuzerenphone.getText().toString(),
                            et_cardid.getText().toString(),
                            et_realname.getText().toString(),
                            et_phone.getText().toString(),
                            et_tel.getText().toString());
                }
                break;
        }
    }
}
