/*
 * Passes a registration form straight to a new RegisterModel, together with the attached
 * IRegisterView that the model reports to. The lifecycle hooks are empty; attachView must come
 * before postData, and a call after detachView passes null as the view.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.RegisterModel;
import com.ixsaren.view.IRegisterView;

public class IRegisterPresenterImpl implements IRegisterPresenter {

    private IRegisterView registerView;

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
    public void attachView(IRegisterView view) {
        this.registerView = view;

    }

    @Override
    public void detachView() {
        this.registerView = null;

    }

    @Override
    public void postData(Context context, String username, String password, String email, String country, String realname, String cardtype, String cardId, String gender, String uboth, String political, String ubation, String placeOforigin, String mp, String region, String address, String education, String employmentStatus, String invatToregion, String invatType, String serviceRegion) {
       // Arguments keep the parameter order; since every field is a String, a reordering still
       // compiles but would send values under the wrong names.
       new RegisterModel().postData(context,username,password,email,country,realname,cardtype,cardId,gender,uboth,political,ubation,placeOforigin,mp,region,address,education,employmentStatus,invatToregion,invatType,serviceRegion,registerView);

    }
}
