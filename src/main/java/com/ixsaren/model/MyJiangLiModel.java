/*
 * Loads one page of the signed-in user's reward list, ten items per page, with a GET that carries
 * the stored token. The parsed JiangLIBeanBean data is passed to the view.
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.GApplication;
import com.ixsaren.bean.JiangLIBeanBean;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.IMyJiangLiView;

public class MyJiangLiModel implements IBaseModel{

    public void getData(Context context, int page, final IMyJiangLiView myJiangLiView) {
        String url="http://www.platform-api.example:8080/platform/interface/info/myRewardList?" +
                "token="+ GApplication.getInstance().getAuthConfig().getToken()+"&"+
                "page_no="+page+"&page_size=10";
        HttpUtil.getClient().get(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Gson gson=new Gson();
                ResponseBeanUtils<JiangLIBeanBean> beans=gson.fromJson(response,new TypeToken<ResponseBeanUtils<JiangLIBeanBean>>(){}.getType());
                // Unlike MyPmModel and LunBoModel, this does not check the code field. Any
                // response that parses to a non-null result with data goes to the view, whatever
                // code it holds.
                if(beans!=null&&beans.getData()!=null){
                    myJiangLiView.success(beans.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {

            }
        }));
    }
}
