/*
 * Passes a team registration form straight to a new RegisterTeamModel, together with the attached
 * IRegisterTeamView that receives the outcome. Only attachView and detachView hold state;
 * attachView must come before postData, and a call after detachView hands the model null.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.RegisterTeamModel;
import com.ixsaren.view.IRegisterTeamView;

public class IRegisterTeamPresenterImpl implements IRegisterTeamPresenter {

    private IRegisterTeamView registerTeamView;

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
    public void attachView(IRegisterTeamView view) {
        this.registerTeamView = view;

    }

    @Override
    public void detachView() {
        this.registerTeamView = null;

    }

    @Override
    public void postData(Context context, String username, String password, String email, String groupName, String unitType, String unitName, String signStatus, String constractGroup, String region, String address, String regionCode, String pnum, String serviceType, String pochargeName, String pochargePhone, String pochargeCardId, String constractName, String constractPhone, String constractTel) {
        // Argument order must match the model's parameter order exactly; every field is a String,
        // so a swap would compile and silently send mismatched data.
        new RegisterTeamModel().postData(context,username,password,email,groupName,unitType,unitName,signStatus,constractGroup,region,address,regionCode,pnum,serviceType,pochargeName,pochargePhone,pochargeCardId,constractName,constractPhone,constractTel,registerTeamView);

    }
}
