/*
 * Presenter contract that pages data for an IWenMIngDanWeiView, taking a page number.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IWenMIngDanWeiView;

public interface IUnitPresenter extends IBasePresenter<IWenMIngDanWeiView> {

    void getData(Context context, int page);
}
