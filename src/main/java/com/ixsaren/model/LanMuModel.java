/*
 * Loads the carousel column list from the server and stores it, as a JSON string, in the store
 * returned by getLmdb rather than returning it to a caller. In getLM, Gson parses the body into a
 * ResponseBeanUtils of KeyBean. Only a non-null result with data and code "0" is written.
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.GApplication;
import com.ixsaren.bean.KeyBean;
import com.ixsaren.http.BaseModel;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.util.DevLog;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.util.JSONUtil;

/**
 * 轮播栏目
 */

public class LanMuModel extends BaseModel{

    public void getLM(Context context) {
        String url = "http://www.platform-api.example:8080/platform/interface/info/getCarouselList";

        HttpUtil.getClient().get(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Gson gson=new Gson();
                ResponseBeanUtils<KeyBean> beans=gson.fromJson(response,new TypeToken<ResponseBeanUtils<KeyBean>>(){}.getType());
                if(beans!=null&&beans.getData()!=null&&"0".equals(beans.getCode())){
                    DevLog.e("以获取到门店数据");
                    // setLM receives the data re-serialised by JSONUtil, so whatever reads it back
                    // gets a string that must be parsed again. A response with any other code
                    // leaves the stored value as it was.
                    GApplication.getInstance().getLmdb().setLM(JSONUtil.getInstance().getString(beans.getData()));
                }
            }
            @Override
            public void onFailure(int statusCode, String response) {
            }
        }));

    }

    public void lunBo(Context context) {
        String url = "http://www.platform-api.example:8080/platform/interface/info/getLinkClass";

        HttpUtil.getClient().get(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
            }
            @Override
            public void onFailure(int statusCode, String response) {
            }
        }));

    }
}
