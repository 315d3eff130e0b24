/*
 * Presenter contract that asks for one numbered page of data for an IMyPmView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IMyPmView;

public interface IMyPmPresenter extends IBasePresenter<IMyPmView> {

    void getData(Context context, int page);
}
