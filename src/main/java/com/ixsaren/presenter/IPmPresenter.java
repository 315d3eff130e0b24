/*
 * Presenter contract that asks for one numbered page of data for an IPmView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IPmView;

public interface IPmPresenter extends IBasePresenter<IPmView> {

    void getData(Context context, int page);
}
