/*
 * Presenter contract that asks for one numbered page of data for an IHaorenHaoShiView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IHaorenHaoShiView;

public interface IHaorenHaoShiPresenter extends IBasePresenter<IHaorenHaoShiView> {

    void getData(Context context, int page);
}
