/*
 * Requests one page of an article channel's list and hands the parsed CommonBean to the list view.
 * The page size is fixed at 10, and the Gson-parsed ResponseBeanUtils wrapper reaches the view
 * only when its data is present and its code is "0".
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.config.Constants;
import com.ixsaren.http.BaseModel;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.CommonListView;

public class CommonListModel extends BaseModel {
    public void getCommonList(final Context context, String channel_id, int page_no, final CommonListView commonListView) {

        // For page_no 2 and channel_id "5", the path becomes
        // searchArticleList?page_size=10&page_no=2&channel_id=5; channel_id is not URL-encoded.
        String url = Constants.HOST + "/platform/interface/info/searchArticleList?page_size=10&page_no=" + page_no + "&channel_id=" + channel_id;
        HttpUtil.getClient().get(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String successJson) {
                Gson gson = new Gson();
                ResponseBeanUtils<CommonBean> bean = gson.fromJson(successJson, new TypeToken<ResponseBeanUtils<CommonBean>>() {
                }.getType());
                // A null parse, missing data or any code other than "0" produces no call to the
                // view.
                if (bean != null && bean.getData() != null && "0".equals(bean.getCode())) {
                    commonListView.success(bean.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String errJson) {

            }
        }));
    }

}
