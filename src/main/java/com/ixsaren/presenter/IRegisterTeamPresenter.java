/*
 * Presenter contract for submitting a team registration.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IRegisterTeamView;

public interface IRegisterTeamPresenter extends IBasePresenter<IRegisterTeamView> {

    /**
     * Each field is a positional string, so arguments must follow this exact order; two swapped
     * strings still compile and are sent as they are.
     */
    void postData(Context context, String username, String password, String email, String groupName, String unitType, String unitName, String signStatus, String constractGroup, String region, String address, String regionCode, String pnum, String serviceType, String pochargeName, String pochargePhone, String pochargeCardId, String constractName, String constractPhone, String constractTel);
}
