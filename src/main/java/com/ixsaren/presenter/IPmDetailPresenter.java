/*
 * Presenter contract that loads a detail record by id and submits a sign-up for a pid.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IPmDetailView;

public interface IPmDetailPresenter extends IBasePresenter<IPmDetailView> {

    void getData(Context context, String id);

    void signUpNow(Context context, String pid);
}
