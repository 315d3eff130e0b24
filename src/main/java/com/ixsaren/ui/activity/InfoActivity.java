/*
 * Shows a user profile and lets it be edited and saved. onCreate locks the text fields and asks
 * the presenter for the data, and successGet fills the views and copies the coded values into
 * String fields. The toolbar function button switches between view mode and edit mode, and leaving
 * edit mode posts the whole form. Dialog-picked entries keep a shown name in their TextView and a
 * separate value in a String field; postInfo sends those String fields, not the TextView text.
 * Tapping the avatar checks the storage read permission and opens the picker, and a picker result
 * uploads the file and posts the form with the returned url.
 */
package com.ixsaren.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.bellara.cascade.activity.dialog.BirthdayWheelDialog;
import com.bellara.cascade.activity.dialog.CitySelectorDialog;
import com.bellara.cascade.activity.dialog.CommWheelDialog;
import com.bellara.cascade.model.Key;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.GApplication;
import com.ixsaren.R;
import com.ixsaren.bean.User;
import com.ixsaren.config.Config;
import com.ixsaren.model.UploadFileModel;
import com.ixsaren.presenter.IInfoPresenter;
import com.ixsaren.presenter.IInfoPresenterImpl;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.view.IInfoView;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The presenter returns its results through the IInfoView callbacks successGet and successPost.
 * The activity is also the click listener for the avatar and every dictionary TextView.
 */
public class InfoActivity extends FixedOnTopToolbarActivity<IInfoPresenter> implements IInfoView, View.OnClickListener {

    /**
     * ButterKnife fills these in onCreate from info_layout. et_cardid and et_country are EditTexts
     * even though their ids use the info_tv_ prefix.
     */
    @BindView(R.id.info_et_username)
    EditText et_username;
    @BindView(R.id.info_et_realname)
    EditText et_realname;
    @BindView(R.id.info_et_email)
    EditText et_email;
    @BindView(R.id.info_et_qq)
    EditText et_qq;
    @BindView(R.id.info_et_phone)
    EditText et_phone;
    @BindView(R.id.info_et_address)
    EditText et_address;
    @BindView(R.id.info_circle_icon)
    CircleImageView iv_icon;
    @BindView(R.id.info_tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.info_tv_cardid)
    EditText et_cardid;
    @BindView(R.id.info_tv_cardtype)
    TextView tv_cardtype;
    @BindView(R.id.info_tv_country)
    EditText et_country;
    @BindView(R.id.info_tv_jiguang)
    TextView tv_jiguang;
    @BindView(R.id.info_tv_minzu)
    TextView tv_minzu;
    @BindView(R.id.info_tv_servicequyu)
    TextView tv_servicequyu;
    @BindView(R.id.info_tv_servicetype)
    TextView tv_servicetype;
    @BindView(R.id.info_tv_zhengzhimianmao)
    TextView tv_zhengzhimianmao;
    @BindView(R.id.info_tv_sex)
    TextView tv_sex;

    /**
     * Holds the last value passed to successGet. It stays null until then, or if the presenter
     * passes null.
     */
    private User user;
    /**
     * True while in edit mode. In that mode the function button reads 保存 and the EditTexts are
     * enabled, and onFunctionClick flips this flag on each press.
     */
    private boolean isSave = false;

    /**
     * These hold the values sent by postInfo. successGet fills them from the User and each dialog
     * callback overwrites one of them. cardtype, sex, zhengzhimianmao, servicequyu and servicetype
     * hold a Key id, while minzu and jiguan hold the shown text itself. All are null until
     * successGet or a dialog sets them.
     */
    private String headurl;
    private String cardtype;
    private String sex;
    private String birthday;
    private String zhengzhimianmao;
    private String minzu;
    private String jiguan;
    private String servicequyu;
    private String servicetype;

    /**
     * Holds the first path from the last picker result and starts as null.
     */
    private String filePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding requires every
        // annotated id to be present in it.
        super.setContentView(R.layout.info_layout);
        ButterKnife.bind(this);
        // The screen starts in view mode: the button reads 编辑 and init(false) keeps the EditTexts
        // disabled until it is pressed.
        mTitleFunction.setVisibility(View.VISIBLE);
        mTitleFunction.setText("编辑");
        // 初始化
        init(false);
        // 初始化数据
        mPresenter.getInfo(this);
        // 设置字典表
        tv_cardtype.setOnClickListener(this);
        // init never touches these TextViews, so their pickers open in view mode as well as in
        // edit mode.
        tv_sex.setOnClickListener(this);
        tv_birthday.setOnClickListener(this);
        tv_zhengzhimianmao.setOnClickListener(this);
        tv_minzu.setOnClickListener(this);
        tv_jiguang.setOnClickListener(this);
        tv_servicequyu.setOnClickListener(this);
        tv_servicetype.setOnClickListener(this);
        // 设置图片
        iv_icon.setOnClickListener(this);
    }

    /**
     * Enables or disables only the eight EditTexts; the TextViews and the avatar keep their
     * listeners either way.
     */
    private void init(boolean flag) {
        et_address.setEnabled(flag);
        et_email.setEnabled(flag);
        et_phone.setEnabled(flag);
        et_qq.setEnabled(flag);
        et_username.setEnabled(flag);
        et_realname.setEnabled(flag);
        et_country.setEnabled(flag);
        et_cardid.setEnabled(flag);
    }

    @Override
    protected void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onTitleClick(View view) {

    }

    @Override
    protected void onFunctionClick(View view) {
        // From view mode a press only unlocks the fields. From edit mode it relocks them and then
        // posts, and getText still returns the content of the disabled fields.
        if (!isSave) {
            mTitleFunction.setText("保存");
            isSave = true;
            init(true);
        } else {
            mTitleFunction.setText("编辑");
            isSave = false;
            init(false);
            // Posts seventeen values. EditText text is read directly, while the dialog picks come
            // from the String fields. uploadFile repeats the same argument order, so the two calls
            // must change together.
            mPresenter.postInfo(this, et_username.getText().toString(), headurl, et_realname.getText().toString(), et_email.getText().toString(),
                    et_country.getText().toString(), cardtype, et_cardid.getText().toString(), sex, birthday, zhengzhimianmao,
                    minzu, jiguan, et_phone.getText().toString(), et_qq.getText().toString(), et_address.getText().toString(), servicequyu, servicetype);
        }
    }

    @Override
    protected IInfoPresenter createPresenter() {
        return new IInfoPresenterImpl();
    }

    @Override
    public void successGet(User data) {
        // On a null result user becomes null, but the views and the stored values stay as they
        // were.
        user = data;
        if (user != null) {
            ImageLoader.getInstance().displayImage(data.getHeadurl(), iv_icon, ImageLoaderUtils.getInstance().initOptions());
            et_username.setText(data.getUsername());
            et_realname.setText(data.getRealyname());
            et_email.setText(data.getEmail());
            et_country.setText(data.getContry());
            tv_cardtype.setText(data.getCardtype_name());
            et_cardid.setText(data.getCardid());
            // A gender of "0" shows 男, and any other value, including null, shows 女. These match
            // the ids "0" and "1" that the sex dialog assigns.
            if ("0".equals(data.getGender())) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }
            tv_birthday.setText(data.getUboth());
            tv_zhengzhimianmao.setText(data.getPolitical_name());
            tv_minzu.setText(data.getUbation());
            tv_jiguang.setText(data.getPlaceoforigin());
            et_phone.setText(data.getMp());
            et_qq.setText(data.getQq());
            et_address.setText(data.getAddress());
            tv_servicequyu.setText(data.getRegion());
            tv_servicetype.setText(data.getInvattype_name());

            // The TextViews above show names, but these fields keep the codes, so saving without
            // edits posts back the same ids. servicequyu is taken from getInvatToregion, while
            // tv_servicequyu shows getRegion.
            cardtype = data.getCardType();
            sex = data.getGender();
            birthday = data.getUboth();
            zhengzhimianmao = data.getPolitical();
            // minzu and jiguan store the same text that is displayed, matching their dialogs,
            // which also store names rather than ids.
            minzu = data.getUbation();
            jiguan = data.getPlaceoforigin();
            servicequyu = data.getInvatToregion();
            servicetype = data.getInvatType();
            headurl = data.getHeadurl();
        }
    }

    @Override
    public void successPost(String data) {

    }

    @Override
    public void onClick(View v) {
        // Each dictionary case builds a new dialog, gives it a list and sets a callback. The
        // callback writes both the value field and the TextView.
        switch (v.getId()) {
            case R.id.info_circle_icon:
                updateIcon();
                break;
            case R.id.info_tv_cardtype:
                CommWheelDialog dialog_type = new CommWheelDialog(this);
                // Card type choices come from the dictionary held by GApplication. The callback
                // stores the Key id for posting and shows the Key name.
                dialog_type.setList(GApplication.getInstance().getKb().getKeys().getCms_card_type());
                dialog_type.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key param) {
                        cardtype = param.getId();
                        tv_cardtype.setText(param.getName());
                    }
                });
                dialog_type.toShow();
                break;
            case R.id.info_tv_sex:
                CommWheelDialog dialog_sex = new CommWheelDialog(this);
                // Sex choices are built here with ids "0" and "1", the same codes that successGet
                // reads from getGender.
                List<Key> keys = new ArrayList<>();
                Key k1 = new Key();
                k1.setId("0");
                k1.setName("男");
                Key k2 = new Key();
                k2.setId("1");
                k2.setName("女");
                keys.add(k1);
                keys.add(k2);
                dialog_sex.setList(keys);
                dialog_sex.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key param) {
                        sex = param.getId();
                        tv_sex.setText(param.getName());
                    }
                });
                dialog_sex.toShow();
                break;
            case R.id.info_tv_birthday:
                // The dialog returns a finished string, which serves as both the stored value and
                // the shown text.
                BirthdayWheelDialog dialog_birthday = new BirthdayWheelDialog(this);
                dialog_birthday.setBirthdaySelectorCallback(new BirthdayWheelDialog.BirthdaySelectorCallback() {
                    @Override
                    public void selected(String param) {
                        birthday = param;
                        tv_birthday.setText(birthday);
                    }
                });
                dialog_birthday.toShow();
                break;
            case R.id.info_tv_zhengzhimianmao:
                CommWheelDialog dialog_zhengzhimianmao = new CommWheelDialog(this);
                dialog_zhengzhimianmao.setList(GApplication.getInstance().getKb().getKeys().getCms_user_political());
                dialog_zhengzhimianmao.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key param) {
                        zhengzhimianmao = param.getId();
                        tv_zhengzhimianmao.setText(param.getName());
                    }
                });
                dialog_zhengzhimianmao.toShow();
                break;
            case R.id.info_tv_minzu:
                CommWheelDialog dialog_minzu = new CommWheelDialog(this);
                List<Key> minzuKeys = new ArrayList<>();
                // The keys built from Config.MZ get a name but no id, so the callback stores
                // getName() instead of getId().
                for (String s : Config.MZ) {
                    Key key = new Key();
                    key.setName(s);
                    minzuKeys.add(key);
                }
                dialog_minzu.setList(minzuKeys);
                dialog_minzu.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key param) {
                        minzu = param.getName();
                        tv_minzu.setText(param.getName());
                    }
                });
                dialog_minzu.toShow();
                break;
            case R.id.info_tv_jiguang:
                CitySelectorDialog city = new CitySelectorDialog(this);
                city.setCitSelectorCallback(new CitySelectorDialog.CitSelectorCallback() {
                    @Override
                    public void selected(String fir, String sec, String thr, String forth) {
                        // Only the first three parts are joined, with no separator. For example,
                        // parts A, B, C and D give "ABC", and forth is ignored.
                        jiguan = fir + sec + thr;
                        tv_jiguang.setText(jiguan);
                    }
                });
                city.toShow();
                break;
            case R.id.info_tv_servicequyu:
                CommWheelDialog dialog_region = new CommWheelDialog(this);
                // Region and service type follow the card type pattern: the list comes from the
                // application dictionary, the Key id is stored and the name is shown.
                dialog_region.setList(GApplication.getInstance().getKb().getKeys().getCms_service_region());
                dialog_region.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key param) {
                        servicequyu = param.getId();
                        tv_servicequyu.setText(param.getName());
                    }
                });
                dialog_region.toShow();
                break;
            case R.id.info_tv_servicetype:
                CommWheelDialog dialog_servicetype = new CommWheelDialog(this);
                dialog_servicetype.setList(GApplication.getInstance().getKb().getKeys().getCms_service_type());
                dialog_servicetype.setCommonSelectorCallback(new CommWheelDialog.CommonSelectorCallback() {
                    @Override
                    public void selected(Key param) {
                        servicetype = param.getId();
                        tv_servicetype.setText(param.getName());
                    }
                });
                dialog_servicetype.toShow();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the picker for request 1000 only when the storage read permission was granted.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Uses the same picker arguments as updateIcon, so a freshly granted permission leads
            // to the same picker.
            toph(true, true, true, 1, 4);
        }
    }

    private void updateIcon() {
        // Without the permission, the picker opens later from onRequestPermissionsResult under
        // request code 1000. With it, the picker opens at once. If the request is denied, nothing
        // opens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
        else
            toph(true, true, true, 1, 4);
    }

    /**
     * @param needCrop 是否裁切
     * @param isCamera 是否使用相机
     * @param squareCrop 是否正方形裁切
     * @param max      最大选择数
     * @param count    本地图片 列数
     */
    private void toph(boolean needCrop, boolean isCamera, boolean squareCrop, int max, int count) {
        // The mode is always multi-pick, but both callers pass max 1, so at most one image is
        // picked. Both callers also turn on crop, camera and square crop and show four columns.
        int chose_mode = PickConfig.MODE_MULTIP_PICK;
        UCrop.Options options = new UCrop.Options();
        // With these UCrop options, the cropped output is written as JPEG.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        new PickConfig.Builder(this)
                .isneedcrop(needCrop)
                .actionBarcolor(Color.parseColor("#E91E63"))
                .statusBarcolor(Color.parseColor("#D81B60"))
                .isneedcamera(isCamera)
                .isSqureCrop(squareCrop)
                .setUropOptions(options)
                .maxPickSize(max)
                .spanCount(count)
                .pickMode(chose_mode).build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 10607 is handled. The chosen paths are read
        // from the "data" string list extra.
        if (resultCode == RESULT_OK && requestCode == 10607) {
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            if (paths != null && paths.size() > 0) {
                // Only the first path is kept, which matches the maxPickSize of 1.
                filePath = paths.get(0);
            }
            uploadFile();
        }
    }

    private void uploadFile() {
        // When the upload succeeds, the "url" field of the JSON response becomes headurl and the
        // form is posted at once. The avatar is therefore saved without pressing 保存, together with
        // whatever the fields hold at that moment.
        new UploadFileModel().uploadPropertyFiles(this, filePath, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // If the response has no "url", getString throws. headurl then stays
                    // unchanged, no post is made, and the error is only printed.
                    headurl = response.getString("url");
                    // Sends the same seventeen values as onFunctionClick. Neither isSave nor the
                    // enabled state of the fields changes here.
                    mPresenter.postInfo(InfoActivity.this, et_username.getText().toString(), headurl, et_realname.getText().toString(), et_email.getText().toString(),
                            et_country.getText().toString(), cardtype, et_cardid.getText().toString(), sex, birthday, zhengzhimianmao,
                            minzu, jiguan, et_phone.getText().toString(), et_qq.getText().toString(), et_address.getText().toString(), servicequyu, servicetype);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
