/*
 * Asks a new MyJiangLiModel for one page of data and gives it the attached view for the reply; the
 * lifecycle hooks do nothing.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.MyJiangLiModel;
import com.ixsaren.view.IMyJiangLiView;

/**
 * 我的公益积分
 */
public class IMyJiangLiPresenterImpl implements IMyJiangLiPresenter {

    private IMyJiangLiView myJiangLiView;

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
    public void attachView(IMyJiangLiView view) {
        this.myJiangLiView = view;
    }

    @Override
    public void detachView() {
        this.myJiangLiView = null;
    }

    @Override
    public void getData(Context context, int page) {
        // page is passed through unchanged; the view is null if this is called before attachView
        // or after detachView.
        new MyJiangLiModel().getData(context, page, myJiangLiView);
    }
}
