/*
 * Forwards detail loading and sign-up to a new PmDetailModel per call, handing it the attached
 * view so the model can report to it. The lifecycle hooks are empty, so attachView must run before
 * either request; after detachView the model receives null.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.PmDetailModel;
import com.ixsaren.view.IPmDetailView;

public class IPmDetailPresenterImpl implements IPmDetailPresenter {

    private IPmDetailView pmDetailView;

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
    public void attachView(IPmDetailView view) {
      this.pmDetailView = view;
    }

    @Override
    public void detachView() {
        this.pmDetailView = null;
    }

    @Override
    public void getData(Context context, String id) {
        // The view is read here at call time, so a later detach does not change the reference the
        // model already holds.
        new PmDetailModel().getData(context, id, pmDetailView);
    }

    @Override
    public void signUpNow(Context context, String pid) {
        new PmDetailModel().signUpNow(context, pid, pmDetailView);
    }
}
