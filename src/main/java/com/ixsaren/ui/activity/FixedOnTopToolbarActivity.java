/*
 * Base activity that wraps each page layout in a frame with back, title and function buttons under
 * a fixed toolbar, and ties a presenter to the activity's life. onCreate creates and attaches the
 * presenter, the first setContentView builds the frame and sends the three clicks to overridable
 * hooks, and onDestroy detaches the presenter. Subclasses must call super.onCreate before using
 * mPresenter and setContentView before touching mTitleFunction, which stays null until then.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixsaren.R;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IBaseView;

/**
 * 顶部固定标题栏（返回、标题、功能按钮）的 Activity 基类。
 * setContentView 把页面布局放到标题栏下面；presenter 在 onCreate 中创建并绑定。
 */
public abstract class FixedOnTopToolbarActivity<P extends IBasePresenter> extends FragmentActivity implements IBaseView {

    protected P mPresenter;
    protected TextView mTitleFunction;
    private FrameLayout mContent;
    // 已放入内容区的页面布局，同一布局再次设置时不重复添加
    private int mLayoutResID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The toolbar frame is built only once; later calls just swap the content area.
        if (mContent == null) {
            super.setContentView(R.layout.fixed_on_top_toolbar_layout);
            mContent = (FrameLayout) findViewById(R.id.toolbar_content);
            TextView back = (TextView) findViewById(R.id.toolbar_back);
            TextView title = (TextView) findViewById(R.id.toolbar_title);
            mTitleFunction = (TextView) findViewById(R.id.toolbar_function);
            // The title text is copied from getTitle now, so a later setTitle does not change the
            // toolbar.
            title.setText(getTitle());
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick(v);
                }
            });
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleClick(v);
                }
            });
            mTitleFunction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFunctionClick(v);
                }
            });
        }
        // mLayoutResID starts at 0, so the first real layout always inflates; passing the same id
        // again keeps the existing views and their state.
        if (layoutResID == mLayoutResID) {
            return;
        }
        // Removes the previous page's views before inflating the new layout into the content
        // frame.
        mContent.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mContent, true);
        mLayoutResID = layoutResID;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy, so the presenter drops its reference to this activity.
        mPresenter.detachView();
    }

    protected abstract P createPresenter();

    protected abstract void onBackClick(View view);

    protected void onTitleClick(View view) {
    }

    protected void onFunctionClick(View view) {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.getInstance().show(this, msg);
    }
}
