/*
 * Requests a page of projects from a new PmModel, handing it the attached view; the lifecycle
 * hooks are empty.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.PmModel;
import com.ixsaren.view.IPmView;

/**
 * 项目列表
 */
public class IPmPresenterImpl implements IPmPresenter {

    private IPmView pmView;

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
    public void attachView(IPmView view) {
        this.pmView = view;
    }

    @Override
    public void detachView() {
        this.pmView = null;
    }

    @Override
    public void getData(Context context, int page) {
        // Uses whatever view is attached now, which is null after detachView.
        new PmModel().getData(context, page, pmView);
    }
}
