/*
 * Presenter contract that loads data selected by an int type for an IWenMingCunView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IWenMingCunView;

public interface IWenmingCunPresenter extends IBasePresenter<IWenMingCunView> {

    void getData(Context context, int type);
}
