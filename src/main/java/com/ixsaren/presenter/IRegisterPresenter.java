/*
 * Presenter contract for submitting a person's registration.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IRegisterView;

public interface IRegisterPresenter extends IBasePresenter<IRegisterView> {

    /**
     * Each registration field is a positional string, so a caller that swaps two arguments sends
     * wrong data without any error.
     */
    void postData(Context context, String username, String password, String email, String country, String realname, String cardtype, String cardId, String gender, String uboth, String political, String ubation, String placeOforigin, String mp, String region, String address, String education, String employmentStatus, String invatToregion, String invatType, String serviceRegion);
}
