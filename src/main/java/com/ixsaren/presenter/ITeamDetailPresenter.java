/*
 * Presenter contract that loads a team detail by id and requests to join that team.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.ITeamDetailView;

public interface ITeamDetailPresenter extends IBasePresenter<ITeamDetailView> {

    void getData(Context context, String id);

    void inTeam(Context context, String id);
}
