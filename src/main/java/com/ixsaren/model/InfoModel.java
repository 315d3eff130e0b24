/*
 * Reads and saves the signed-in user's profile over HTTP, using the token held in the
 * application's auth config. postData packs every profile field into the query string of a POST
 * and reports the server's msg through successPost. getData fetches the profile, parses it with
 * Gson into a User and passes it to successGet. Both requests depend on a token already being
 * stored, which LoginModel does before it calls getData.
 */
package com.ixsaren.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.GApplication;
import com.ixsaren.bean.User;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.util.DevLog;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.IInfoView;

import org.json.JSONObject;

/**
 * 个人信息实体M层
 */

public class InfoModel implements IBaseModel{

    /**
     * Several names change on the way out: nickname is sent as realyName, country as contry,
     * birthday as uboth, minzu as ubation, guanji as placeOforigin, zhenzhimianmao as political,
     * servicequyu as invatToregion and servicetype as invatType.
     */
    public void postData(Context context, String username,String headerurl, String nickname, String email, String country,
                         String userCardType, String userCardId, String sex, String birthday,
                         String zhenzhimianmao, String minzu, String guanji, String phone,
                         String qq, String address, String servicequyu, String servicetype,
                         final IInfoView iInfoView) {
        // Every field value passes through RegisterModel.encode, while the token is appended as it
        // is.
        String url="http://www.platform-api.example:8080/platform/interface/saveUserInfo?"+
                "token="+ GApplication.getInstance().getAuthConfig().getToken()+"&"+
                "username="+RegisterModel.encode(username)+"&"+
                "email="+RegisterModel.encode(email)+"&"+
                "contry="+RegisterModel.encode(country)+"&"+
                "realyName="+RegisterModel.encode(nickname)+"&"+
                "cardType="+RegisterModel.encode(userCardType)+"&"+
                "cardId="+RegisterModel.encode(userCardId)+"&"+
                "gender="+RegisterModel.encode(sex)+"&"+
                "uboth="+RegisterModel.encode(birthday)+"&"+
                "ubation="+RegisterModel.encode(minzu)+"&"+
                "placeOforigin="+RegisterModel.encode(guanji)+"&"+
                "mp="+RegisterModel.encode(phone)+"&"+
                "political="+RegisterModel.encode(zhenzhimianmao)+"&"+
                "qq="+RegisterModel.encode(qq)+"&"+
                "invatToregion="+RegisterModel.encode(servicequyu)+"&"+
                "invatType="+RegisterModel.encode(servicetype)+"&"+
                "address="+RegisterModel.encode(address)+"&"+
                "headUrl="+RegisterModel.encode(headerurl);
        HttpUtil.getClient().post(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    String code=jsonObject.getString("code");
                    String msg=jsonObject.getString("msg");
                    if("0".equals(code)){
                        //成功提交过

                    }
                    // The view receives msg whatever code the server returned. If code or msg is
                    // absent, getString throws, the catch only prints the trace, and successPost
                    // is not called.
                    iInfoView.successPost(msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, String response) {
            }
        }));
    }

    public void getData(Context context, final IInfoView infoView) {
        String url="http://www.platform-api.example:8080/platform/interface/getBaseUserInfo?" +
                "token="+GApplication.getInstance().getAuthConfig().getToken();
        HttpUtil.getClient().get(url, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Gson gson=new Gson();
                ResponseBeanUtils<User> beans=gson.fromJson(response,new TypeToken<ResponseBeanUtils<User>>(){}.getType());
                // The User reaches the view only when parsing gave a non-null result that has data
                // and code "0".
                if(beans!=null&&beans.getData()!=null&&"0".equals(beans.getCode())){
                    DevLog.e("以获取到门店数据");
                    infoView.successGet(beans.getData());
                }
            }
            @Override
            public void onFailure(int statusCode, String response) {
            }
        }));
        // This runs in every case, right after the request is handed to the client. successGet
        // therefore receives a freshly built User here, in addition to any server User delivered
        // by the handler above.
        infoView.successGet(new User());
    }
}
