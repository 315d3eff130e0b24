/*
 * Presenter contract that loads one page of data under a parent id for an IWenmingView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IWenmingView;

public interface IWenmingPresenter extends IBasePresenter<IWenmingView> {

    void getData(Context context, String parent_id, int page);
}
