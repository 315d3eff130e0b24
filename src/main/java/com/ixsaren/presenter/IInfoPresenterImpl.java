/*
 * Keeps the attached IInfoView and forwards profile fetch and submit calls to a newly created
 * InfoModel, passing that view along so the model can report back to it. The lifecycle hooks do
 * nothing; only attachView and detachView change state. Call attachView before getInfo or
 * postInfo, because the field is read at call time and a call made after detachView hands the
 * model null.
 */
package com.ixsaren.presenter;

import android.content.Context;

import com.ixsaren.model.InfoModel;
import com.ixsaren.view.IInfoView;

public class IInfoPresenterImpl implements IInfoPresenter {
    /**
     * Set by attachView and cleared by detachView; read on each request.
     */
    private IInfoView iInfoView;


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
    public void attachView(IInfoView view) {
        this.iInfoView=view;

    }

    @Override
    public void detachView() {
        this.iInfoView=null;

    }

    @Override
    public void getInfo(Context context) {
        new InfoModel().getData(context,iInfoView);

    }

    @Override
    public void postInfo(Context context, String username, String headerurl, String nickname, String email, String country, String userCardType, String userCardId, String sex, String birthday, String zhenzhimianmao, String minzu, String guanji, String phone, String qq, String address, String servicequyu, String servicetype) {
        // The string fields are passed in declaration order; since all are Strings, a swapped pair
        // would still compile and send the wrong values.
        new InfoModel().postData(context,username,headerurl,nickname,email,country,userCardType,userCardId,sex,birthday,zhenzhimianmao,minzu,guanji,phone,qq,address,servicequyu,servicetype,iInfoView);
    }
}
