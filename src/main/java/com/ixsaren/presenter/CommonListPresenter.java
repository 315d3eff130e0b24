/*
 * Presenter contract that loads one page of a list, selected by channel id and page number.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.CommonListView;

public interface CommonListPresenter extends IBasePresenter<CommonListView> {

    void getData(Context context, String channel_id, int page);
}
