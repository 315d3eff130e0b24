/*
 * Runs a keyword search and passes the matching items to an ISearchView. The request always asks
 * for the first page of 10 results, sent as a GET through the shared client. The reply is parsed
 * into a ResponseListBeanUtils<GlobalSearch>. The view is called whenever data is present; unlike
 * the list models, the code field is not checked.
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.bean.GlobalSearch;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseListBeanUtils;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.ISearchView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchModel implements IBaseModel {


    public void getSearchResult(Context mContext,String keyword, String type, final ISearchView iSearchView) {

        // page_no is fixed at 1, so only the first ten hits are ever requested. type is appended
        // as given, while keyword passes through encode; "red cross" is sent as keyword=red+cross.
        String url = "http://www.backend.example:8080/platform/interface/info/searchKeyWordList"
                + "?page_size=10"
                + "&page_no="
                + 1
                + "&type=" + type
                + "&keyword=" + encode(keyword);


        // A GET is used here, whereas the other network calls in this package POST.
        HttpUtil.getClient().get(url, new GsonHttpResponseHandler(mContext,
                new JsonResponseInter() {
                    @Override
                    public void onSuccess(int statusCode, String successJson) {

                        Gson gson = new Gson();

                        // 解析json 以下为gson的简洁用法 （还有复杂用法）
                        ResponseListBeanUtils<GlobalSearch> bean = gson.fromJson(successJson,
                                new TypeToken<ResponseListBeanUtils<GlobalSearch>>() {
                                }.getType());


                        if (bean != null) {

                            // Any parsed reply with non-null data reaches the view, even one whose
                            // code reports an error.
                            if (bean.getData() != null) {
                                //If get data is success, fill it in the view !
                                iSearchView.success(bean.getData());

                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String json) {

                    }
                }));
    }

    // Escapes a query value; a missing value is written as "null", like plain concatenation would.
    private static String encode(String value) {
        // A null keyword is sent as the text "null" rather than throwing from URLEncoder.
        if (value == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
