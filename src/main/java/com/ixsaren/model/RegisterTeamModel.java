/*
 * Sends a team registration. It follows the same pattern as the personal form: group, unit, region
 * and contact fields are escaped into the query string, and the password is posted in the request
 * body. The reply's msg goes to IRegisterTeamView.success for every code. A reply missing code or
 * msg, or one that is not a JSON object, is caught and printed, and the view is never told. encode
 * is a private copy of the escaping helper, with the same null and charset handling.
 */
package com.ixsaren.model;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.IRegisterTeamView;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RegisterTeamModel implements IBaseModel {

    public void postData(  Context context, String username, String password, String email, String groupName,
                          String unitType,  String unitName,  String signStatus,  String constractGroup, String region,
                           String address,  String regionCode,  String pnum,  String serviceType, String pochargeName,
                           String pochargePhone, String pochargeCardId, String constractName, String constractPhone,
                           String constractTel, final IRegisterTeamView registerTeamView) {

        // All nineteen query values go through encode. For example, a unit name "R&D Dept" becomes
        // "R%26D+Dept", so the & cannot start a new parameter.
        String url = "http://www.backend.example:8080/platform/interface/teamReg"
                + "?"
                + "username=" + encode(username)
                + "&email=" + encode(email)
                + "&groupName=" + encode(groupName)
                + "&unitType=" + encode(unitType)
                + "&unitName=" + encode(unitName)
                + "&signStatus=" + encode(signStatus)
                + "&constractGroup=" + encode(constractGroup)
                + "&region=" + encode(region)
                + "&address=" + encode(address)
                + "&regionCode=" + encode(regionCode)
                + "&pnum=" + encode(pnum)
                + "&serviceType=" + encode(serviceType)
                + "&pochargeName=" + encode(pochargeName)
                + "&pochargePhone=" + encode(pochargePhone)
                + "&pochargeCardId=" + encode(pochargeCardId)
                + "&constractName=" + encode(constractName)
                + "&constractPhone=" + encode(constractPhone)
                + "&constractTel=" + encode(constractTel);
        RequestParams params = new RequestParams();    // 密码放在请求体里，不进 URL
        params.put("password", password);

        // The params object makes the client send a POST body. Only the password travels there;
        // every other field stays in the URL.
        HttpUtil.getClient().post(url, params, new GsonHttpResponseHandler(context,
                new JsonResponseInter() {
                    @Override
                    public void onSuccess(int statusCode, String json) {

                        try {

                            // The reply is parsed by hand with org.json instead of Gson, because
                            // only the two string keys are read.
                            JSONObject bean = new JSONObject(json);
                            String code = bean.getString("code");

                            String msg = bean.getString("msg");
                            if ("0".equals(code)) {

                            }
                            // This is reached whether or not the code is "0", so the caller sees
                            // the server's message in every parsed case.
                            registerTeamView.success(msg);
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
    private static String encode(String value) {
        // Escaping a null would throw, so null is written out as the literal text "null"; a
        // missing phone number reaches the server as pnum=null.
        if (value == null) {
            return "null";
        }
        try {
            // Form encoding turns spaces into "+" and multi-byte characters into several %XX
            // escapes.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
