/*
 * Presenter contract that asks for one numbered page of data for an ITeamView.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.ITeamView;

public interface ITeamPresenter extends IBasePresenter<ITeamView> {

    void getData(Context context, int page);
}
