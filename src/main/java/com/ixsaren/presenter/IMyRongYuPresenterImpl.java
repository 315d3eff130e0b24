/*
 * Requests one page from a new MyRongYuModel with the attached view as the receiver of the result;
 * the lifecycle hooks are empty.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.MyRongYuModel;
import com.ixsaren.view.IMyRongYuView;

/**
 * 我的荣誉
 */
public class IMyRongYuPresenterImpl implements IMyRongYuPresenter {

    private IMyRongYuView myRongYuView;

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
    public void attachView(IMyRongYuView view) {
        this.myRongYuView = view;
    }

    @Override
    public void detachView() {
        this.myRongYuView = null;
    }

    @Override
    public void getData(Context context, int page) {
        // Call while a view is attached; after detachView the model is handed null.
        new MyRongYuModel().getData(context, page, myRongYuView);
    }
}
