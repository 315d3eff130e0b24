/*
 * Sends the username and password to a new LoginModel with the attached login view, which receives
 * the outcome; the lifecycle hooks are empty.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.LoginModel;
import com.ixsaren.view.ILoginView;

/**
 * 登录
 */
public class ILoginPresenterImpl implements ILoginPresenter {

    private ILoginView loginView;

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
    public void attachView(ILoginView view) {
        this.loginView = view;
    }

    @Override
    public void detachView() {
        this.loginView = null;
    }

    @Override
    public void postData(Context context, String username, String password) {
        // A new model object is made for each attempt; the view is null if this runs after
        // detachView.
        new LoginModel().postData(context, username, password, loginView);
    }
}
