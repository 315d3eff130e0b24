/*
 * Presenter contract that fetches a single detail record by its string id.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.ICommonDetailView;

public interface ICommonDetailPresenter extends IBasePresenter<ICommonDetailView> {

    void getData(Context context, String id);
}
