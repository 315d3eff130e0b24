/*
 * Fetches one article by id from the getArticle endpoint and hands the parsed CommonDetail to the
 * view. The body is parsed by Gson into a ResponseBeanUtils wrapper, and the view's success is
 * called only when the wrapper, its data and a code of "0" are all present; any other reply
 * produces no call to the view.
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.bean.CommonDetail;
import com.ixsaren.config.Constants;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.ICommonDetailView;

public class CommonDetailModel implements IBaseModel {

    public void getData(final Context context, String id, final ICommonDetailView iCommonDetailView) {
        // The id is appended without URL encoding, so it must already be safe to place in a query
        // string.
        String url = Constants.HOST + "/platform/interface/info/getArticle?id=" + id;
        HttpUtil.getClient().get(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String successJson) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the CommonDetail type argument at
                // runtime, so Gson builds the data field as a CommonDetail instead of a generic
                // map.
                ResponseBeanUtils<CommonDetail> bean = gson.fromJson(successJson, new TypeToken<ResponseBeanUtils<CommonDetail>>() {
                }.getType());
                if (bean != null && bean.getData() != null && "0".equals(bean.getCode())) {
                    iCommonDetailView.success(bean.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String errJson) {

            }
        }));
    }

}
