/*
 * Requests a page from a new UnderAgeModel and passes the attached view to receive the result; the
 * lifecycle hooks do nothing.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.UnderAgeModel;
import com.ixsaren.view.IUnderAgeView;

/**
 * 未成年（假数据）
 */
public class IUnderAgePresenterImpl implements IUnderAgePresenter {

    private IUnderAgeView underAgeView;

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
    public void attachView(IUnderAgeView view) {
        this.underAgeView = view;
    }

    @Override
    public void detachView() {
        this.underAgeView = null;
    }

    @Override
    public void getData(Context context, int page) {
        // page is passed as given; the model gets a null view if this is called after detachView.
        new UnderAgeModel().getData(context, page, underAgeView);
    }
}
