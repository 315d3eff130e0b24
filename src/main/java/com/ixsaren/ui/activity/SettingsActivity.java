/*
 * Wires five text rows on the settings screen to one click handler and dispatches by view id.
 * onCreate must set the layout before ButterKnife.bind so the bound fields can be found, and
 * binding must come before init, which attaches the listener to each field. The presenter is a
 * plain base implementation that none of the screen's actions call.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsaren.GApplication;
import com.ixsaren.R;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.presenter.IBasePresneterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.CheckVersionUpdateUtils;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IBaseView;

/**
 * Settings screen: each row opens another screen, except the version check, which asks the server
 * for a newer version, and logout, which clears the stored token first.
 */
public class SettingsActivity extends FixedOnTopToolbarActivity<IBasePresenter> implements IBaseView, View.OnClickListener {

    @BindView(R.id.setting_tv_aboutus)
    TextView tv_aboutus;

    @BindView(R.id.setting_tv_checknewversion)
    TextView tv_checknewversion;

    @BindView(R.id.setting_tv_logout)
    TextView tv_logout;

    @BindView(R.id.setting_tv_feedback)
    TextView tv_feedback;

    @BindView(R.id.setting_tv_updatepwd)
    TextView tv_updatepwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_layout);

        ButterKnife.bind(this);

        // The toolbar's function button is hidden on this screen, and its click hook below does
        // nothing.
        mTitleFunction.setVisibility(View.GONE);
        init();

    }

    private void init() {
        tv_aboutus.setOnClickListener(this);
        tv_checknewversion.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        tv_updatepwd.setOnClickListener(this);
    }

    @Override
    protected void onBackClick(View view) {
        // Back in the toolbar closes this screen and returns to whichever activity started it.
        finish();
    }

    @Override
    protected void onTitleClick(View view) {

    }

    @Override
    protected void onFunctionClick(View view) {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return new IBasePresneterImpl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_tv_checknewversion:
                // Runs the check through a new CheckVersionUpdateUtils tied to this activity;
                // anything initVersion returns is not used here.
                new CheckVersionUpdateUtils(this).initVersion(1);
                break;
            case R.id.setting_tv_feedback:
                ActivityUtil.getInstance().leftToRightActivity(this,FeedbackActivity.class);
                break;
            case R.id.setting_tv_updatepwd:
                ActivityUtil.getInstance().leftToRightActivity(this,UpdatePwdActivity.class);
                break;
            case R.id.setting_tv_aboutus:
                ActivityUtil.getInstance().leftToRightActivity(this,AboutUsActivity.class);
                break;
            case R.id.setting_tv_logout:
                // The token is removed before the login screen is started, so that screen is
                // launched with no stored token.
                GApplication.getInstance().getAuthConfig().removeToken();
                ActivityUtil.getInstance().leftToRightActivity(this,LoginActivity.class);
                break;
        }
    }
}
