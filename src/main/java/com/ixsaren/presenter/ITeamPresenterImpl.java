/*
 * Asks a new TeamModel for a page of teams and hands it the attached view; the lifecycle hooks are
 * empty.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.TeamModel;
import com.ixsaren.view.ITeamView;

/**
 * 团队列表
 */
public class ITeamPresenterImpl implements ITeamPresenter {

    private ITeamView teamView;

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
    public void attachView(ITeamView view) {
        this.teamView = view;
    }

    @Override
    public void detachView() {
        this.teamView = null;
    }

    @Override
    public void getData(Context context, int page) {
        // Call only while a view is attached, or else the model receives null.
        new TeamModel().getData(context, page, teamView);
    }
}
