package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.GApplication;
import com.ixsaren.bean.User;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.view.IInfoView;
import com.ixsaren.view.ILoginView;

import org.json.JSONObject;

/**
 * 登录实体
 */

public class LoginModel implements IBaseModel {

    public void postData(final Context context, String username, String password, final ILoginView loginView) {
        String url = "http://www.platform-api.example:8080/platform/interface/login?" +
                "username="+RegisterModel.encode(username)+"&"+
                "password="+RegisterModel.encode(password);
        HttpUtil.getClient().post(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
                try{
                    JSONObject obj1 = new JSONObject(response);
                    String code=obj1.getString("code");
                    obj1.getString("msg");
                    String data=obj1.getString("data");
                    JSONObject obj2 = new JSONObject(data);
                    String dataString=obj2.getString("token");
                    if("0".equals(code)&&dataString!=null){                 //登录成功，保存token
                        GApplication.getInstance().getAuthConfig().setToken(dataString);
                    }
                    loginView.success(code);
                    //获取用户信息
                    new InfoModel().getData(context, new IInfoView() {
                        @Override
                        public void showToast(String msg) {
                        }
                        @Override
                        public void successGet(User user) {
                            GApplication.getInstance().
                                    userdb.setUserInfo(JSONUtil.getInstance().getString(user));
                        }
                        @Override
                        public void successPost(String msg) {
                        }
                    });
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
