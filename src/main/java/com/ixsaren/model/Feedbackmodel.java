/*
 * Sends user feedback to the server and reports the outcome to an IFeedbackView. The content
 * travels URL-encoded in the query string, and the token from GApplication's auth config is posted
 * in the request body. The reply is read as JSON: code "0" calls success with the server's msg,
 * any other code shows msg as a toast, and a body lacking either field or failing to parse is only
 * printed.
 */
package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.GApplication;
import com.ixsaren.config.Constants;
import com.loopj.android.http.RequestParams;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.util.HttpUtil;
import com.ixsaren.view.IFeedbackView;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Feedbackmodel implements IBaseModel {
    public void feedback(Context context, String content, final IFeedbackView iFeedbackView) {

        // 反馈内容作为查询参数，需要编码
        String encodedContent;
        try {
            // String.valueOf turns null content into the text "null" before encoding; encoding
            // maps "a b&c" to "a+b%26c". UTF-8 is a charset every Java platform must support, so
            // the fallback branch is not expected to run.
            encodedContent = URLEncoder.encode(String.valueOf(content), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedContent = content;
        }
        String url = Constants.HOST + "/platform/interface/feedback?content=" + encodedContent;
        RequestParams params = new RequestParams();    // token 放在请求体里，不进 URL
        params.put("token", GApplication.getInstance().getAuthConfig().getToken());
        HttpUtil.getClient().post(url, params, new GsonHttpResponseHandler(context, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String successJson) {
                try {
                    JSONObject obj = new JSONObject(successJson);
                    // getString throws when code or msg is absent, which lands in the catch below,
                    // so neither view method is called.
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    if ("0".equals(code)) {
                        iFeedbackView.success(msg);
                    } else {
                        iFeedbackView.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String errJson) {

            }
        }));
    }

}
