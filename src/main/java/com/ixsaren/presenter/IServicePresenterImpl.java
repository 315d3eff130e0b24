/*
 * Passes page requests to a new ServiceModel with the attached view, which receives the results;
 * the lifecycle hooks do nothing.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.ServiceModel;
import com.ixsaren.view.IServiceView;

/**
 * 志工服务（假数据）
 */
public class IServicePresenterImpl implements IServicePresenter {

    private IServiceView serviceView;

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
    public void attachView(IServiceView view) {
        this.serviceView = view;
    }

    @Override
    public void detachView() {
        this.serviceView = null;
    }

    @Override
    public void getData(Context context, int page) {
        // A new model is made on each call; the view is null if this runs after detachView.
        new ServiceModel().getData(context, page, serviceView);
    }
}
