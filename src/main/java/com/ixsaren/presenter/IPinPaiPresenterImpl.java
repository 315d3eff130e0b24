/*
 * Forwards page requests to a new PinPaiModel with the attached view, which gets the data; the
 * lifecycle hooks do nothing.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.PinPaiModel;
import com.ixsaren.view.IPinPaiView;

/**
 * 品牌（假数据）
 */
public class IPinPaiPresenterImpl implements IPinPaiPresenter {

    private IPinPaiView pinPaiView;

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
    public void attachView(IPinPaiView view) {
        this.pinPaiView = view;
    }

    @Override
    public void detachView() {
        this.pinPaiView = null;
    }

    @Override
    public void getData(Context context, int page) {
        // The page number is not checked here; the view is null if this is called after
        // detachView.
        new PinPaiModel().getData(context, page, pinPaiView);
    }
}
