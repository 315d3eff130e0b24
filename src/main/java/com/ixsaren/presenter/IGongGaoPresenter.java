/*
 * Presenter contract that asks for one numbered page of data for an IGongGaoView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IGongGaoView;

public interface IGongGaoPresenter extends IBasePresenter<IGongGaoView> {

    void getData(Context context, int page);
}
