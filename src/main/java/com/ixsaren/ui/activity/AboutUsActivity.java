/*
 * Shows the app name and version under the fixed toolbar and loads no data, so it uses the
 * presenter that does nothing.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.R;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.presenter.IBasePresneterImpl;
import com.ixsaren.util.AppInfoUtil;
import com.ixsaren.view.IBaseView;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends FixedOnTopToolbarActivity<IBasePresenter> implements IBaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate creates and attaches the presenter before this page builds its layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_layout);
        // mTitleFunction is assigned inside setContentView, so hiding it must come after that
        // call.
        mTitleFunction.setVisibility(View.GONE);

        TextView tv_name = (TextView) findViewById(R.id.aboutus_tv_name);
        TextView tv_version = (TextView) findViewById(R.id.aboutus_tv_version);
        tv_name.setText(R.string.app_name);
        // The version name is read at run time through AppInfoUtil, not stored in the layout.
        tv_version.setText("版本号：" + AppInfoUtil.getInstance().getInfo(this).getVersionName());
    }

    @Override
    protected void onBackClick(View view) {
        // Back simply closes the page.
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
        // No requests are made, so the no-op presenter is enough.
        return new IBasePresneterImpl();
    }
}
