/*
 * Drives a registration form. onCreate inflates the layout, binds the views and, through init,
 * sends taps on the selector rows and the register button to onClick. Each selector row opens a
 * wheel, birthday or city dialog whose callback writes the chosen value into one of the private
 * String fields and shows a label in that row. Pressing register runs check, which reads those
 * fields and the text inputs in a fixed order. Only if every required item is present does it hand
 * them all to the presenter's postData, and success shows any message it receives as a toast.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ixsaren.presenter.IRegisterPresenter;
import com.ixsaren.presenter.IRegisterPresenterImpl;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IRegisterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the view interface for the register presenter and as the single click listener for
 * the form's selector rows and register button.
 */
public class RegisterActivity extends FixedOnTopToolbarActivity<IRegisterPresenter> implements IRegisterView, View.OnClickListener {
    @BindView(R.id.register_tv_cardtype)
    TextView tv_cardtype;//证件类型
    @BindView(R.id.login_tv_login)
    TextView tv_register;//注册
    @BindView(R.id.register_et_username)
    EditText et_username;//用户名
    @BindView(R.id.register_et_realname)
    EditText et_realname;//真实姓名
    @BindView(R.id.register_et_cardid)
    EditText et_cardid;//证件号
    @BindView(R.id.register_et_pwd)
    EditText et_pwd;//密码
    @BindView(R.id.register_et_email)
    EditText et_email;//邮箱
    @BindView(R.id.register_tv_birthday)
    TextView tv_birthday;//出生年月
    @BindView(R.id.register_tv_zhengzhimianmao)
    TextView tv_zhengzhimianmao;//政治面貌
    @BindView(R.id.register_tv_minzu)
    TextView tv_mizu;//民族
    @BindView(R.id.register_tv_jiguang)
    TextView tv_jiguan;//籍贯
    @BindView(R.id.register_et_diqu)
    EditText et_country;//地区
    @BindView(R.id.register_et_phone)
    EditText et_phone;//电话
    @BindView(R.id.register_tv_juzhuquyu)
    TextView tv_quyu;//居住区域
    @BindView(R.id.register_et_address)
    EditText et_address;//地址
    @BindView(R.id.register_tv_zuigaoxueli)
    TextView tv_xueli;//最高学历
    @BindView(R.id.register_tv_congyezhuangkuang)
    TextView tv_congyezhuangkuang;//从业状况
    @BindView(R.id.register_tv_fuwuquyu)
    TextView tv_fuwuquyu;//服务区域
    @BindView(R.id.register_tv_fuwuleibie)
    TextView tv_fuwuleibie;//服务类别
    @BindView(R.id.register_tv_fuwuhangye)
    TextView tv_fuwulingyu;//服务领域
    /**
     * The sex radio group; its listener in init writes the sex field.
     */
    @BindView(R.id.addcustomer_rg_juece)
    RadioGroup rg;
    /**
     * Checking this button sets sex to "0"; checking rb_nv sets it to "1".
     */
    @BindView(R.id.addcustomer_rb_juece_yes)
    RadioButton rb_nan;
    @BindView(R.id.addcustomer_rb_juece_no)
    RadioButton rb_nv;
    @BindView(R.id.register_cb)
    CheckBox cb;
    /**
     * Values chosen in the dialogs, kept apart from the TextViews because most hold a Key id while
     * the row shows the Key name. Each stays null until its dialog reports a selection, and check
     * treats null or empty as missing.
     */
    private String cardtype;
    private String birthday;
    private String zhengzhimianmao;
    private String minzu;
    private String jiguan;
    private String quyu;
    private String xueli;
    private String congyezhuangkuang;
    private String servicequyu;
    private String serviceType;
    /**
     * Set only by the radio group listener to "0" or "1", and null while neither button has been
     * checked.
     */
    private String sex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which instantiates
        // RegisterActivity_ViewBinding to look up every @BindView id in the inflated content.
        super.setContentView(R.layout.register_layout);
        ButterKnife.bind(this);
        // The toolbar's function view, inherited from the base class, is hidden on this screen.
        mTitleFunction.setVisibility(View.GONE);
        // init uses the bound views, so it must run after bind.
        init();
    }

    /**
     * Registers this activity as the click listener on the register button and on each selector
     * row, and adds the sex listener. The text inputs need no listener because they are read
     * directly at submit time.
     */
    private void init() {
        tv_cardtype.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_birthday.setOnClickListener(this);
        tv_zhengzhimianmao.setOnClickListener(this);
        tv_mizu.setOnClickListener(this);
        tv_jiguan.setOnClickListener(this);
        tv_quyu.setOnClickListener(this);
        tv_xueli.setOnClickListener(this);
        tv_fuwuquyu.setOnClickListener(this);
        tv_congyezhuangkuang.setOnClickListener(this);
        tv_fuwuleibie.setOnClickListener(this);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Maps the checked button id to a sex code; any other id leaves sex unchanged.
                switch (checkedId) {
                    case R.id.addcustomer_rb_juece_yes:
                        sex = "0";
                        break;
                    case R.id.addcustomer_rb_juece_no:
                        sex = "1";
                        break;
                }
            }
        });
    }

    /**
     * Returns true only when every required field is filled and the terms box is checked. The
     * tests run in a fixed order and stop at the first failure, which is the only one reported by
     * toast. For example, with username filled but real name and password empty, the toast names
     * the real name and the result stays false. The phone and congyezhuangkuang values are not
     * tested, so they may be empty or null at submit.
     */
    private boolean check() {//验证
        boolean result = false;
        if ("".equals(et_username.getText().toString()) || et_username.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "用户名不能为空");
        } else if ("".equals(et_realname.getText().toString()) || et_realname.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "真实姓名不能为空");
        } else if ("".equals(et_pwd.getText().toString()) || et_pwd.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "密码不能为空");
        } else if ("".equals(et_cardid.getText().toString()) || et_cardid.getText().toString() == null) {
            ToastUtil.getInstance().show(this, "证件号不能为空");
        } else if (cardtype == null || "".equals(cardtype)) {
            ToastUtil.getInstance().show(this, "证件类型不能为空");
        } else if (quyu == null || "".equals(quyu)) {
            ToastUtil.getInstance().show(this, "居住区域不能为空");
        } else if (et_email.getText().toString() == null || "".equals(et_email.getText().toString())) {
            ToastUtil.getInstance().show(this, "邮箱不能空");
        } else if (et_country.getText().toString() == null || "".equals(et_country.getText().toString())) {
            ToastUtil.getInstance().show(this, "国家不能为空");
        } else if (sex == null || "".equals(sex)) {
            ToastUtil.getInstance().show(this, "性别不能为空");
        } else if (birthday == null || "".equals(birthday)) {
            ToastUtil.getInstance().show(this, "出生年月不能为空");
        } else if (zhengzhimianmao == null || "".equals(zhengzhimianmao)) {
            ToastUtil.getInstance().show(this, "政治面貌不能为空");
        } else if (minzu == null || "".equals(minzu)) {
            ToastUtil.getInstance().show(this, "民族不能为空");
        } else if (jiguan == null || "".equals(jiguan)) {
            ToastUtil.getInstance().show(this, "籍贯不能为空");
        } else if (et_address.getText().toString() == null || "".equals(et_address.getText().toString())) {
            ToastUtil.getInstance().show(this, "详细地址不能为空");
        } else if (xueli == null || "".equals(xueli)) {
            ToastUtil.getInstance().show(this, "最高学历不能为空");
        } else if (servicequyu == null || "".equals(servicequyu)) {
            ToastUtil.getInstance().show(this, "服务区域不能为空");
        } else if (serviceType == null || "".equals(serviceType)) {
            ToastUtil.getInstance().show(this, "服务类别不能为空");
        } else if (!cb.isChecked()) {//服务条款
            ToastUtil.getInstance().show(this, "请勾选服务条款");
        } else {
            result = true;
        }
        return result;
    }

    /*
   * 返回键点击回调
   * */
    @Override
    protected void onBackClick(View v) {
        // Back finishes the activity without submitting anything.
        finish();
    }

    @Override
    protected void onTitleClick(View v) {
    }

    @Override
    protected void onFunctionClick(View v) {//点击按钮回调
    }

    @Override
    protected IRegisterPresenter createPresenter() {
        return new IRegisterPresenterImpl();
    }

    @Override
    public void success(String msg) {
        ToastUtil.getInstance().show(this, msg);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Each tap builds a new dialog, so only the fields carry a
        // previous selection forward.
        switch (v.getId()) {
            case R.id.login_tv_login:
                // postData runs only after check passes. The text inputs are read at this moment,
                // while the dialog-chosen values come from fields set earlier.
                if (check()) {
                    // Arguments are positional, so their order must match postData's parameters.
                    // They run from account fields through identity, personal and address data to
                    // education, employment and service values, and end with a fixed string
                    // literal.
                    mPresenter.postData(this, et_username.getText().toString(), et_pwd.getText().toString(), et_email.getText().toString(), et_country.getText().toString(), et_realname.getText().toString(),
                            cardtype, et_cardid.getText().toString(), sex, birthday, zhengzhimianmao, minzu, jiguan, et_phone.getText().toString(), quyu, et_address.getText().toString(), xueli, congyezhuangkuang, servicequyu, serviceType
                            , "扶贫");
                }
                break;
            case R.id.register_tv_cardtype:
                CommWheelDialog dialog_type = new CommWheelDialog(this);
                // Options come from the application-wide key lists; the Key id is stored and its
                // name is shown.
                dialog_type.setList(GApplication.getInstance().getKb().getKeys().getCms_card_type());
                dialog_type.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key key) {
                        cardtype = key.getId();
                        tv_cardtype.setText(key.getName());
                    }
                });
                dialog_type.toShow();
                break;
            case R.id.register_tv_birthday:
                // The birthday is stored as the exact string the dialog returns and is shown
                // unchanged.
                BirthdayWheelDialog dialog_birthday = new BirthdayWheelDialog(this);
                dialog_birthday.setBirthdaySelectorCallback(new BirthdayWheelDialog.BirthdaySelectorCallback() {
                    @Override
                    public void selected(String str) {
                        birthday = str;
                        tv_birthday.setText(birthday);
                    }
                });
                dialog_birthday.toShow();
                break;
            case R.id.register_tv_zhengzhimianmao:
                CommWheelDialog dialog_zhengzhimianmao = new CommWheelDialog(this);
                // The political status is stored as the Key id, following the same pattern as the
                // card type.
                dialog_zhengzhimianmao.setList(GApplication.getInstance().getKb().getKeys().getCms_user_political());
                dialog_zhengzhimianmao.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key key) {
                        zhengzhimianmao = key.getId();
                        tv_zhengzhimianmao.setText(key.getName());
                    }
                });
                dialog_zhengzhimianmao.toShow();



                break;
            case R.id.register_tv_minzu:
                CommWheelDialog dialog_minzu = new CommWheelDialog(this);
                // The ethnicity options are built from Config.MZ with only the name set, so,
                // unlike the other wheels, this one stores the name and not an id.
                List<Key> keys = new ArrayList<>();
                for(String s : Config.MZ){
                    Key k = new Key();
                    k.setName(s);
                    keys.add(k);
                }

                dialog_minzu.setList(keys);
                dialog_minzu.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key key) {
                        minzu = key.getName();
                        tv_mizu.setText(key.getName());
                    }
                });
                dialog_minzu.toShow();
                break;

            case R.id.register_tv_jiguang:
                // The native place is stored as province, city and county joined with no
                // separator, and the zip code is discarded; for example "A", "B", "C" gives "ABC".
                CitySelectorDialog city = new CitySelectorDialog(this);
                city.setCitSelectorCallback(new CitySelectorDialog.CitSelectorCallback() {
                    @Override
                    public void selected(String province, String city, String county, String zipcode) {
                        jiguan = province + city + county;
                        tv_jiguan.setText(jiguan);
                    }
                });
                city.toShow();
                break;
            case R.id.register_tv_juzhuquyu:
                CitySelectorDialog dialog_quyu = new CitySelectorDialog(this);
                dialog_quyu.setCitSelectorCallback(new CitySelectorDialog.CitSelectorCallback() {
                    @Override
                    public void selected(String province, String city, String county, String zipcode) {
                        // The residential area is built the same way as jiguan, and check requires
                        // it.
                        RegisterActivity.this.quyu = province + city + county;
                        tv_quyu.setText(RegisterActivity.this.quyu);
                    }
                });
                dialog_quyu.toShow();
                break;
            case R.id.register_tv_zuigaoxueli:
                CommWheelDialog dialog_xueli = new CommWheelDialog(this);
                // The highest education is stored as the Key id.
                dialog_xueli.setList(GApplication.getInstance().getKb().getKeys().getCms_education());
                dialog_xueli.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key key) {
                        xueli = key.getId();
                        tv_xueli.setText(key.getName());
                    }
                });
                dialog_xueli.toShow();
                break;
            case R.id.register_tv_congyezhuangkuang:
                CommWheelDialog dialog_congye = new CommWheelDialog(this);
                // The employment status is stored as the Key id, but check does not require it.
                dialog_congye.setList(GApplication.getInstance().getKb().getKeys().getCms_cyzz_status());
                dialog_congye.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key key) {
                        congyezhuangkuang = key.getId();
                        tv_congyezhuangkuang.setText(key.getName());
                    }
                });
                dialog_congye.toShow();
                break;
            case R.id.register_tv_fuwuquyu:
                CommWheelDialog dialog_region = new CommWheelDialog(this);
                // The service region is stored as the Key id, and check requires it.
                dialog_region.setList(GApplication.getInstance().getKb().getKeys().getCms_service_region());
                dialog_region.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key key) {
                        servicequyu = key.getId();
                        tv_fuwuquyu.setText(key.getName());
                    }
                });
                dialog_region.toShow();
                break;
            case R.id.register_tv_fuwuleibie:
                CommWheelDialog dialog_servicetype = new CommWheelDialog(this);
                // The service type is stored as the Key id, and check requires it.
                dialog_servicetype.setList(GApplication.getInstance().getKb().getKeys().getCms_service_type());
                dialog_servicetype.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key key) {
                        serviceType = key.getId();
                        tv_fuwuleibie.setText(key.getName());
                    }
                });
                dialog_servicetype.toShow();
                break;
        }
    }
}
