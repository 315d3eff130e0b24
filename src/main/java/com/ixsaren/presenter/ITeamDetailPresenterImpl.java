package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.TeamDetailModel;
import com.ixsaren.view.ITeamDetailView;

public class ITeamDetailPresenterImpl implements ITeamDetailPresenter {

    /**
     * Holds the ITeamDetailView despite its name; both requests pass it on.
     */
    private ITeamDetailView pmDetailView;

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
        this.pmDetailView = view;
    }

    @Override
    public void detachView() {
        this.pmDetailView = null;
    }

    @Override
    public void getData(Context context, String id) {
        // Passes the view held at call time, which is null once detachView has run.
        new TeamDetailModel().getData(context, id, pmDetailView);
    }

    @Override
    public void inTeam(Context context, String id) {
        new TeamDetailModel().inTeam(context, id, pmDetailView);
    }

}
