/*
 * Forwards page requests to a new TodayTaoPuModel together with the attached view, which receives
 * the data; the lifecycle hooks are empty.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.TodayTaoPuModel;
import com.ixsaren.view.ITodayTaoPuView;

/**
 * 今日淘菩（假数据）
 */
public class ITodayTaoPuPresenterImpl implements ITodayTaoPuPresenter {

    private ITodayTaoPuView todayTaoPuView;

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
    public void attachView(ITodayTaoPuView view) {
        this.todayTaoPuView = view;
    }

    @Override
    public void detachView() {
        this.todayTaoPuView = null;
    }

    @Override
    public void getData(Context context, int page) {
        // The view passed is the one attached at call time; after detachView it is null.
        new TodayTaoPuModel().getData(context, page, todayTaoPuView);
    }
}
