/*
 * Presenter contract that asks for one numbered page of data for an IPinPaiView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IPinPaiView;

public interface IPinPaiPresenter extends IBasePresenter<IPinPaiView> {

    void getData(Context context, int page);
}
