/*
 * Presenter contract that asks for one numbered page of data for an IServiceView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IServiceView;

public interface IServicePresenter extends IBasePresenter<IServiceView> {

    void getData(Context context, int page);
}
