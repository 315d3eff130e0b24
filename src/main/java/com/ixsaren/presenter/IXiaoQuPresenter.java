/*
 * Presenter contract that loads one page of data for an int open_id and page number.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IXaioQuView;

public interface IXiaoQuPresenter extends IBasePresenter<IXaioQuView> {

    void getData(Context context, int open_id, int page);
}
