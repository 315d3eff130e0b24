/*
 * Presenter contract for the info view: one call fetches the profile and one posts edited fields.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.view.IInfoView;

public interface IInfoPresenter extends IBasePresenter<IInfoView> {

    void getInfo(Context context);

    /**
     * Each profile field is a separate positional string, so callers must pass them in exactly
     * this order.
     */
    void postInfo(Context context, String username, String headerurl, String nickname, String email, String country, String userCardType, String userCardId, String sex, String birthday, String zhenzhimianmao, String minzu, String guanji, String phone, String qq, String address, String servicequyu, String servicetype);
}
