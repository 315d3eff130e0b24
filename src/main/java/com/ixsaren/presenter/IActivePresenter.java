/*
 * Presenter contract that asks for one numbered page of data for an IActiveView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IActiveView;

public interface IActivePresenter extends IBasePresenter<IActiveView> {

    void getData(Context context, int page);
}
