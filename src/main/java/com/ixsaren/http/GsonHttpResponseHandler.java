/*
 * Adapts the async HTTP client's JSON callbacks to JsonResponseInter by turning each parsed body
 * back into a string, so the caller can parse it with Gson. Success passes object and array bodies
 * the same way. Failure passes the JSON text, null, or the raw non-JSON body. Headers and
 * throwables are not passed on.
 */
package com.ixsaren.http;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把返回的 json 原样（整个 code/msg/data）交给 JsonResponseInter，由调用方用 Gson 解析
 */
public class GsonHttpResponseHandler extends JsonHttpResponseHandler {

    private JsonResponseInter inter;

    public GsonHttpResponseHandler(Context context, JsonResponseInter inter) {
        this.inter = inter;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        inter.onSuccess(statusCode, response.toString());
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        inter.onSuccess(statusCode, response.toString());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // errorResponse is null when the failed response carried no JSON object; passing null
        // avoids calling toString on it.
        inter.onFailure(statusCode, errorResponse == null ? null : errorResponse.toString());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        inter.onFailure(statusCode, errorResponse == null ? null : errorResponse.toString());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Used when the body could not be read as JSON; responseString is forwarded as received
        // and may be null.
        inter.onFailure(statusCode, responseString);
    }
}
