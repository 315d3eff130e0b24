/*
 * Talks to the project-detail endpoints. getData fetches one project by id and passes the parsed
 * Pm to the view's success. signUpNow posts a sign-up for a project id with the stored token and
 * passes the server's msg to successSignUp. Neither method calls the view when the request fails.
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.GApplication;
import com.ixsaren.bean.Pm;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.IPmDetailView;

import org.json.JSONObject;

/**
 * 详情及报名
 */

public class PmDetailModel implements IBaseModel{

    public void getData(Context context, String id, final IPmDetailView pmDetailView) {
        // id is appended as passed, without RegisterModel.encode, and this request carries no
        // token.
        String url="http://www.platform-api.example:8080/platform/interface/info/searchProDetails?id="+id;
        HttpUtil.getClient().post(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Gson gson=new Gson();
                ResponseBeanUtils<Pm> beans=gson.fromJson(response,new TypeToken<ResponseBeanUtils<Pm>>(){}.getType());
                // The detail reaches the view only for a non-null parse that has data and code
                // "0".
                if(beans!=null&&beans.getData()!=null&&"0".equals(beans.getCode())){
                    pmDetailView.success(beans.getData());
                }
            }
            @Override
            public void onFailure(int statusCode, String response) {
            }
        }));
    }

    public void signUpNow(Context context,String pid,final IPmDetailView iPmDetailView) {
        String url="http://www.platform-api.example:8080/platform/interface/info/addSign?" +
                "token="+GApplication.getInstance().getAuthConfig().getToken()+"&"+
                "pid="+pid;
        HttpUtil.getClient().post(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    String code=jsonObject.getString("code");
                    String msg=jsonObject.getString("msg");
                    // data must be present even on refusal codes. If code, msg or data is missing,
                    // getString throws, the catch prints the trace, and successSignUp is never
                    // called.
                    String status=jsonObject.getString("data");
                    if("0".equals(code)&&status!=null){                 //成功提交
                    }
                    // msg is delivered for every code, so the view gets the server's text whether
                    // the sign-up was accepted or refused.
                    iPmDetailView.successSignUp(msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {

            }
        }));
    }
}
