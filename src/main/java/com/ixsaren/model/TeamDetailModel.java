/*
 * Handles a single team: getData fetches its details, and inTeam sends a request to add the
 * current user to it. Both use the shared client with a GsonHttpResponseHandler. getData parses
 * the reply with Gson into a ResponseBeanUtils<Team> and forwards the data only when the code is
 * "0". inTeam reads code, msg and data with org.json and forwards msg to successInTeam. The two
 * calls share no state and can be made in any order.
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.GApplication;
import com.ixsaren.bean.Team;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.ITeamDetailView;

import org.json.JSONObject;

public class TeamDetailModel implements IBaseModel {


    public void getData(Context mContext,String id, final ITeamDetailView teamDetailView) {

        // The id is appended without escaping, so it is expected to be plain text that is safe in
        // a URL, such as a number.
        String url = "http://www.backend.example:8080/platform/interface/info/searchTeamDetails"
                + "?id="
                + id;

        HttpUtil.getClient().post(url, new GsonHttpResponseHandler(mContext,
                new JsonResponseInter() {
                    @Override
                    public void onSuccess(int statusCode, String successJson) {

                        Gson gson = new Gson();

                        // 解析json 以下为gson的简洁用法 （还有复杂用法）
                        ResponseBeanUtils<Team> bean = gson.fromJson(successJson,
                                new TypeToken<ResponseBeanUtils<Team>>() {
                                }.getType());
                        // Nothing reaches the view if the body is empty, if data is missing or if
                        // the code is not "0".
                        if (bean != null) {

                            if (bean.getData() != null) {

                                String code = bean.getCode();
                                if ("0".equals(code)) {

                                    //If get data is success, fill it in the view !
                                    teamDetailView.success(bean.getData());

                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String json) {

                    }
                }));
    }

    public void inTeam(Context mContext, String id ,final ITeamDetailView teamDetailView) {
        // The token is read from the application's auth config each time inTeam is called, so it
        // reflects whoever is logged in at that moment.
        String url = "http://www.backend.example:8080/platform/interface/info/addTeamService"
                + "?pid="
                + id
                + "&token="
                + GApplication.getInstance().getAuthConfig().getToken();

        HttpUtil.getClient().post(url, new GsonHttpResponseHandler(mContext,
                new JsonResponseInter() {
                    @Override
                    public void onSuccess(int statusCode, String json) {

                        try {

                            JSONObject bean = new JSONObject(json );
                            String code = bean.getString("code");

                            String msg = bean.getString("msg");
                            // getString throws when the data key is absent, so a reply without
                            // data goes to the catch and successInTeam is skipped.
                            String data = bean.getString("data");

                            if ("0".equals(code) && data != null) {

                            }
                            // msg is forwarded whatever the code, so the view receives both the
                            // join confirmation and any error text through this one method.
                            teamDetailView.successInTeam(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(int statusCode, String json) {

                    }
                }));
    }
}
