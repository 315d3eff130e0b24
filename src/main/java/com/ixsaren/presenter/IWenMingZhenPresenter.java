/*
 * Presenter contract that loads data by string id for an IWenMingZhenView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IWenMingZhenView;

public interface IWenMingZhenPresenter extends IBasePresenter<IWenMingZhenView> {

    void getData(Context context, String id);
}
