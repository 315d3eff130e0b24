/*
 * Logs a user in and then loads their profile. postData sends the username in the query and the
 * password in the body. On code "0" it stores the returned token in the auth config and then calls
 * InfoModel.getData, whose successGet writes the user, serialised by JSONUtil, into userdb. The
 * view's success receives the server code on both the failure and the success path.
 */
package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.GApplication;
import com.ixsaren.bean.User;
import com.loopj.android.http.RequestParams;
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
                "username="+RegisterModel.encode(username);
        RequestParams params = new RequestParams();    // 密码放在请求体里，不进 URL
        params.put("password", password);
        HttpUtil.getClient().post(url, params, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    String code=jsonObject.getString("code");
                    String msg=jsonObject.getString("msg");
                    if(!"0".equals(code)){                 //登录失败时没有 data，提示 msg
                        loginView.showToast(msg);
                        loginView.success(code);
                        return;
                    }
                    // data is read as a string and parsed again. If data or its token is missing,
                    // getString throws, the catch only prints the trace, and success is never
                    // called.
                    JSONObject data = new JSONObject(jsonObject.getString("data"));
                    String dataString=data.getString("token");
                    if("0".equals(code)&&dataString!=null){                 //登录成功，保存token
                        // The token must be saved before InfoModel.getData runs, because that
                        // request builds its URL from the stored token.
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
                            // This can run twice: once with the empty User that InfoModel.getData
                            // passes directly, and once with the server's User when the profile
                            // fetch succeeds. The last one written stays in userdb.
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
