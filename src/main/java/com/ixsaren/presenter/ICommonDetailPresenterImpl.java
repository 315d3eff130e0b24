/*
 * Sends a detail request for an id to a new CommonDetailModel together with the attached view,
 * which receives the result; the lifecycle hooks are empty.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.CommonDetailModel;
import com.ixsaren.view.ICommonDetailView;

/**
 * 文章详情
 */
public class ICommonDetailPresenterImpl implements ICommonDetailPresenter {

    private ICommonDetailView commonDetailView;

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
    public void attachView(ICommonDetailView view) {
        this.commonDetailView = view;
    }

    @Override
    public void detachView() {
        this.commonDetailView = null;
    }

    @Override
    public void getData(Context context, String id) {
        // Call only between attachView and detachView, or else the model gets a null view.
        new CommonDetailModel().getData(context, id, commonDetailView);
    }
}
