/*
 * Requests data for an id from a new WenMingZhenModel with the attached view as the receiver;
 * unlike most presenters here, it takes an id instead of a page.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.WenMingZhenModel;
import com.ixsaren.view.IWenMingZhenView;

/**
 * 文明镇（假数据）
 */
public class IWenMingZhenPresenterImpl implements IWenMingZhenPresenter {

    private IWenMingZhenView wenMingZhenView;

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
    public void attachView(IWenMingZhenView view) {
        this.wenMingZhenView = view;
    }

    @Override
    public void detachView() {
        this.wenMingZhenView = null;
    }

    @Override
    public void getData(Context context, String id) {
        // Call between attachView and detachView; otherwise the model receives a null view.
        new WenMingZhenModel().getData(context, id, wenMingZhenView);
    }
}
