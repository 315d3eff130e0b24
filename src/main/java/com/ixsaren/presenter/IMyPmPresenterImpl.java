/*
 * Requests one page from a new MyPmModel and passes the attached view to receive the result; the
 * lifecycle hooks are empty.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.MyPmModel;
import com.ixsaren.view.IMyPmView;

/**
 * 我的项目
 */
public class IMyPmPresenterImpl implements IMyPmPresenter {

    private IMyPmView myPmView;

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
    public void attachView(IMyPmView view) {
        this.myPmView = view;
    }

    @Override
    public void detachView() {
        this.myPmView = null;
    }

    @Override
    public void getData(Context context, int page) {
        // Uses the view attached at call time, which is null once detachView has run.
        new MyPmModel().getData(context, page, myPmView);
    }
}
