/*
 * Presenter contract that asks for one numbered page of data for an IMyJiangLiView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IMyJiangLiView;

public interface IMyJiangLiPresenter extends IBasePresenter<IMyJiangLiView> {

    void getData(Context context, int page);
}
