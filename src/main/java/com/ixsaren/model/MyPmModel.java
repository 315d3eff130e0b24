/*
 * Loads one page of the signed-in user's project list with a POST. Its query carries the stored
 * token, a page size of 10 and the page number, and the body is parsed into a ResponseBeanUtils of
 * PmBean.
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.GApplication;
import com.ixsaren.bean.PmBean;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.IMyPmView;

public class MyPmModel implements IBaseModel{

    public void getData(final Context context,int page,final IMyPmView myPmView) {
        String url="http://www.platform-api.example:8080/platform/interface/info/myProList?" +
                "token="+GApplication.getInstance().getAuthConfig().getToken()+"&"+
                "page_size=10&"+
                "page_no="+page;
        HttpUtil.getClient().post(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Gson gson=new Gson();
                ResponseBeanUtils<PmBean> beans=gson.fromJson
                        (response,new TypeToken<ResponseBeanUtils<PmBean>>(){}.getType());
                // Only a non-null result with data and code "0" reaches myPmView.success. For
                // example, a response with code "1" and data present leaves the view uncalled, as
                // does a failed request.
                if(beans!=null&&beans.getData()!=null&&"0".equals(beans.getCode())){
                    myPmView.success(beans.getData());
                }
            }
            @Override
            public void onFailure(int statusCode, String response) {

            }
        }));
    }
}
