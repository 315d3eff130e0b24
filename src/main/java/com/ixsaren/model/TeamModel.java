/*
 * Loads one page of the team list and passes it to an ITeamView. It POSTs a query with a fixed
 * page size of 10 and the given page number. The reply is parsed with Gson into a
 * ResponseBeanUtils<TeamBean>. The view is called only when data is present and the code is "0".
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.bean.TeamBean;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.ITeamView;

public class TeamModel implements IBaseModel {


    public void getData(Context mContext, int page, final ITeamView teamView) {

        // The page number is not checked; page 1 asks for page_no=1, the first ten teams.
        String url = "http://www.backend.example:8080/platform/interface/info/searchTeamList"
                + "?page_size=10"
                + "&page_no="
                + page;

        HttpUtil.getClient().post(url, new GsonHttpResponseHandler(mContext,
                new JsonResponseInter() {
                    @Override
                    public void onSuccess(int statusCode, String successJson) {

                        Gson gson = new Gson();

                        // 解析json 以下为gson的简洁用法 （还有复杂用法）
                        ResponseBeanUtils<TeamBean> bean = gson.fromJson(successJson,
                                new TypeToken<ResponseBeanUtils<TeamBean>>() {
                                }.getType());
                        // Each guard failing means the view gets no call at all, so it must not
                        // wait for one to clear a loading state.
                        if (bean != null) {

                            if (bean.getData() != null) {

                                String code = bean.getCode();
                                if ("0".equals(code)) {

                                    //If get data is success, fill it in the view !
                                    teamView.success(bean.getData());

                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String json) {

                    }
                }));
    }
}
