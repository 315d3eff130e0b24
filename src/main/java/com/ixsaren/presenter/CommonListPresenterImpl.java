/*
 * Passes list requests for a channel and page to a new CommonListModel, together with the attached
 * view, which receives the results; the lifecycle hooks do nothing.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.CommonListModel;
import com.ixsaren.view.CommonListView;

/**
 * 栏目文章列表
 */
public class CommonListPresenterImpl implements CommonListPresenter {

    private CommonListView commonListView;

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
    public void attachView(CommonListView view) {
        this.commonListView = view;
    }

    @Override
    public void detachView() {
        this.commonListView = null;
    }

    @Override
    public void getData(Context context, String channel_id, int page) {
        // The view passed is whatever is attached at call time, so it is null before attachView
        // and after detachView.
        new CommonListModel().getCommonList(context, channel_id, page, commonListView);
    }
}
