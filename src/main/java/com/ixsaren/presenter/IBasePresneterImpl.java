/*
 * Meets IBasePresenter with empty methods; attachView does not keep the view, so nothing is ever
 * called back on it.
 */
package com.ixsaren.presenter;

import com.ixsaren.view.IBaseView;

/**
 * 不做任何事的 presenter，给没有数据请求的页面用
 */
public class IBasePresneterImpl implements IBasePresenter<IBaseView> {

    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewDestroy() {

    }

    @Override
    public void attachView(IBaseView view) {

    }

    @Override
    public void detachView() {

    }
}
