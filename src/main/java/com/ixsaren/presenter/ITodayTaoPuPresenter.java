/*
 * Presenter contract that asks for one numbered page of data for an ITodayTaoPuView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.ITodayTaoPuView;

public interface ITodayTaoPuPresenter extends IBasePresenter<ITodayTaoPuView> {

    void getData(Context context, int page);
}
