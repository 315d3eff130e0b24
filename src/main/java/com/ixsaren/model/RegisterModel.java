/*
 * Sends a personal registration. Each profile field goes into the query string, escaped by encode,
 * while the password goes in the POST body. The reply is read with org.json, and its msg is passed
 * to IRegisterView.success whatever the code, so the view has to judge the outcome from the
 * message. If either the code key or the msg key is missing, getString throws, the stack trace is
 * printed and the view is not called. encode has package visibility, so other models in this
 * package can reuse it.
 */
package com.ixsaren.model;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.IRegisterView;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RegisterModel implements IBaseModel {

    public void postData(  Context context, String username, String password, String email, String country,
                           String realname,  String cardtype,  String cardId,  String gender,  String uboth, String political,
                          String ubation, String placeOforigin,  String mp, String region, String address,
                           String education, String employmentStatus, String invatToregion, String invatType, String serviceRegion,
                           final IRegisterView registerView) {

        // Every value passes through encode, so characters such as & or spaces cannot split the
        // query; an address of "A&B 1" is sent as "A%26B+1".
        String url = "http://www.backend.example:8080/platform/interface/personalReg"
                + "?"
                + "username=" + encode(username)
                + "&email=" + encode(email)
                + "&contry=" + encode(country)
                + "&realName=" + encode(realname)
                + "&cardType=" + encode(cardtype)
                + "&cardId=" + encode(cardId)
                + "&gender=" + encode(gender)
                + "&uboth=" + encode(uboth)
                + "&political=" + encode(political)
                + "&ubation=" + encode(ubation)
                + "&placeOforigin=" + encode(placeOforigin)
                + "&mp=" + encode(mp)
                + "&region=" + encode(region)
                + "&address=" + encode(address)
                + "&education=" + encode(education)
                + "&employmentStatus=" + encode(employmentStatus)
                + "&invatToregion=" + encode(invatToregion)
                + "&invatType=" + encode(invatType)
                + "&serviceRegion=" + encode(serviceRegion);
        RequestParams params = new RequestParams();    // 密码放在请求体里，不进 URL
        params.put("password", password);

        HttpUtil.getClient().post(url, params, new GsonHttpResponseHandler(context,
                new JsonResponseInter() {
                    @Override
                    public void onSuccess(int statusCode, String json) {

                        try {

                            // new JSONObject throws on a body that is not a JSON object, which
                            // also lands in the catch below.
                            JSONObject bean = new JSONObject(json);
                            String code = bean.getString("code");

                            String msg = bean.getString("msg");
                            if ("0".equals(code)) {

                            }
                            // This runs for any code, including failures, so the view receives
                            // both success and error messages through the same callback.
                            registerView.success(msg);
                        } catch (Exception e) {
                        e.printStackTrace();
                    }

                    }

                    @Override
                    public void onFailure(int statusCode, String json) {

                    }
                }));
    }

    // Escapes a query value; a missing value is written as "null", like plain concatenation would.
    // LoginModel and InfoModel use it too.
    static String encode(String value) {
        if (value == null) {
            return "null";
        }
        try {
            // URLEncoder uses form encoding, so a space becomes "+" and each non-ASCII character
            // becomes its UTF-8 bytes; "é" turns into "%C3%A9".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, the raw value would be returned unescaped.
            return value;
        }
    }
}
