/*
 * Sends team detail loading and join requests to a new TeamDetailModel per call, together with the
 * attached view that the model reports to. The lifecycle hooks are empty; attachView must run
 * before getData or inTeam, and after detachView the model gets null.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.TeamDetailModel;
import com.ixsaren.view.ITeamDetailView;

public class ITeamDetailPresenterImpl implements ITeamDetailPresenter {

    private ITeamDetailView teamDetailView;

    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewDestroy() {

    }

    @Override
    public void attachView(ITeamDetailView view) {
        this.teamDetailView = view;
    }

    @Override
    public void detachView() {
        this.teamDetailView = null;
    }

    @Override
    public void getData(Context context, String id) {
        new TeamDetailModel().getData(context, id, teamDetailView);
    }

    @Override
    public void inTeam(Context context, String id) {
        // Uses the same id kind as getData, so the screen can pass the team id it loaded.
        new TeamDetailModel().inTeam(context, id, teamDetailView);
    }

}
