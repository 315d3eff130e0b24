package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.GApplication;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.IUpdatePwdView;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UpdatePwdModel implements IBaseModel {

    public void postPwd(final Context context, String oldpwd, String newpwd , final IUpdatePwdView iUpdatePwdView) {
        String url = "http://www.wmtp.example:8080/platform/interface/editPassword?old_password=" + encode(oldpwd) + "&new_password=" + encode(newpwd) + "&token=" + GApplication.getInstance().getAuthConfig().getToken();
        HttpUtil.getClient().post(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {

            @Override
            public void onFailure(int statusCode,  String result) {
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                try {

                    JSONObject jsonObject =new JSONObject(result);
                    jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    iUpdatePwdView.success(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    // Escapes a query parameter value so characters like '&' or '#' cannot alter the request
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }
}
