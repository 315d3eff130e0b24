/*
 * Presenter contract that submits a username and password for an ILoginView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.ILoginView;

public interface ILoginPresenter extends IBasePresenter<ILoginView> {

    void postData(Context context, String username, String password);
}
