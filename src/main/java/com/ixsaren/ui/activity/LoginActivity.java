/*
 * Login screen. The login button checks that username and password are not empty and, if both have
 * text, hands them to the presenter's postData; the presenter replies through success. The toolbar
 * function button, labelled 注册, opens RegisterActivity. The item-selection callbacks are empty,
 * and back finishes the screen.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsaren.R;
import com.ixsaren.presenter.ILoginPresenter;
import com.ixsaren.presenter.ILoginPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.ILoginView;

public class LoginActivity extends FixedOnTopToolbarActivity<ILoginPresenter> implements ILoginView, View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.login_et_username)
    EditText et_username;
    @BindView(R.id.login_et_password)
    EditText et_password;
    @BindView(R.id.login_tv_login)
    TextView tv_login;

    private String unit_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.login_layout);
        ButterKnife.bind(this);
        mTitleFunction.setVisibility(View.VISIBLE);
        mTitleFunction.setText("注册");
        init();
    }

    private void init() {
        tv_login.setOnClickListener(this);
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
        ActivityUtil.getInstance().leftToRightActivity(this, RegisterActivity.class);
    }

    @Override
    protected ILoginPresenter createPresenter() {
        return new ILoginPresenterImpl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv_login:
                if (check()) {
                    // Both values are sent as typed, without trimming.
                    mPresenter.postData(this, et_username.getText().toString(), et_password.getText().toString());
                }
                break;
        }
    }

    /**
     * Returns false when either field is empty, checking username first. Whitespace-only text
     * passes, and no message is shown when the check fails.
     */
    private boolean check() {
        if (et_username.getText().toString() == null || "".equals(et_username.getText().toString())) {
            return false;
        } else if (et_password.getText().toString() == null || "".equals(et_password.getText().toString())) {
            return false;
        }
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void success(String data) {
        // Only the string "0" counts as a successful login; any other result keeps the screen open
        // (the model has already shown the server's msg through showToast).
        if ("0".equals(data)){
            ToastUtil.getInstance().show(this, "登录成功");
            // Only a "0" result closes the screen, which returns to the activity below it in the
            // back stack.
            finish();
        }
    }
}
