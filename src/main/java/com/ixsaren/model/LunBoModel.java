/*
 * Fetches the links of one carousel class and hands them to a CommonListView. The request always
 * asks for page 1 with 10 items, and Gson parses the body into a ResponseBeanUtils of CommonBean.
 * The view hears nothing unless the result is non-null, carries data and has code "0".
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.CommonListView;

/**
 * 轮播栏目
 */

public class LunBoModel implements IBaseModel{

    public void getLunBo(Context context,String classId,final CommonListView commonListView) {
        // classId is appended without RegisterModel.encode, so it goes into the query exactly as
        // passed.
        String url="http://www.platform-api.example:8080/platform/interface/info/searchLink?" +
                "page_size=10&page_no=1&"+"classId="+classId;
        HttpUtil.getClient().post(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Gson gson=new Gson();
                ResponseBeanUtils<CommonBean> beans=gson.fromJson
                        (response,new TypeToken<ResponseBeanUtils<CommonBean>>(){}.getType());
                if(beans!=null&&beans.getData()!=null&&"0".equals(beans.getCode())){
                    commonListView.success(beans.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
            }
        }));
    }
}
