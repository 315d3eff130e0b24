/*
 * Gives each fragment a presenter built by the subclass, and reports messages to the user as
 * toasts through ToastUtil.
 */
package com.ixsaren.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IBaseView;

/**
 * Fragment 基类：onCreate 中创建并绑定 presenter，onDestroy 中解绑
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView {

    protected P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        // createPresenter must not return null, because attachView is called on its result
        // straight away.
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    protected abstract P createPresenter();

    @Override
    public void showToast(String msg) {
        // getActivity() is null while the fragment is detached, so toasts need an attached
        // fragment.
        ToastUtil.getInstance().show(getActivity(), msg);
    }
}
