/*
 * Issues a GET to the getDicts endpoint; all response parsing and reporting is left to the handler
 * the caller passes in.
 */
package com.ixsaren.model;

import android.content.Context;

import com.ixsaren.config.Constants;
import com.ixsaren.http.BaseModel;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.util.HttpUtil;

public class DictsModel extends BaseModel {
    public void getDicts(Context context, GsonHttpResponseHandler gsonHttpResponseHandler) {
        String url = Constants.HOST + "/platform/interface/getDicts";
        HttpUtil.getClient().get(url, gsonHttpResponseHandler);
    }
}
