/*
 * Presenter contract that asks for one numbered page of data for an IMyRongYuView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IMyRongYuView;

public interface IMyRongYuPresenter extends IBasePresenter<IMyRongYuView> {

    void getData(Context context, int page);
}
