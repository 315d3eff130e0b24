/*
 * Presenter contract that asks for one numbered page of data for an IUnderAgeView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IUnderAgeView;

public interface IUnderAgePresenter extends IBasePresenter<IUnderAgeView> {

    void getData(Context context, int page);
}
