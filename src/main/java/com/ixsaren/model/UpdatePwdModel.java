/*
 * Sends a password change request to the server and reports the outcome to an IUpdatePwdView.
 * postPwd posts the old and new passwords with the current token. The response callback then reads
 * the reply's code field to decide whether the view gets success or a toast.
 */
package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.GApplication;
import com.loopj.android.http.RequestParams;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.IUpdatePwdView;

import org.json.JSONObject;

public class UpdatePwdModel implements IBaseModel {

    public void postPwd(final Context context, String oldpwd, String newpwd , final IUpdatePwdView iUpdatePwdView) {
        String url = "http://www.wmtp.example:8080/platform/interface/editPassword";
        RequestParams params = new RequestParams();    // 密码和 token 放在请求体里，不进 URL
        params.put("old_password", oldpwd);
        params.put("new_password", newpwd);
        // The token is read when the request is built, so the value held in the auth config at
        // that moment is sent.
        params.put("token", GApplication.getInstance().getAuthConfig().getToken());
        HttpUtil.getClient().post(url, params, new GsonHttpResponseHandler(context, new JsonResponseInter() {

            @Override
            public void onFailure(int statusCode,  String result) {
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                try {

                    JSONObject jsonObject =new JSONObject(result);
                    // getString throws if code or msg is absent, and the catch below only prints
                    // it, so a malformed reply notifies the view of nothing.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Only the string "0" counts as success; any other code, such as "1", shows
                    // msg as a toast instead.
                    if ("0".equals(code)) {
                        iUpdatePwdView.success(msg);
                    } else {
                        iUpdatePwdView.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }
}
