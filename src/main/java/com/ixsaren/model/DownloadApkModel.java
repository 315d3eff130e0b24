/*
 * Issues two GETs on the shared HTTP client, each reporting to the caller's JSON handler: a
 * version check that sends the version code as versionId, and a download from a caller-given URL.
 */
package com.ixsaren.model;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.ixsaren.config.Constants;
import com.ixsaren.util.HttpUtil;

public class DownloadApkModel implements IBaseModel {
    public void chekVersion(Context context, String vercode, JsonHttpResponseHandler handler) {
        String url = Constants.HOST + "/platform/interface/VersionUpdate?versionId=" + vercode;
        HttpUtil.getClient().get(url, handler);
    }

    public void downApk(Context context, String url, JsonHttpResponseHandler handler) {
        // The Accept header is added before the request is issued, so the download request carries
        // it.
        HttpUtil.getClient().addHeader("Accept", "image/jpeg, image/png, image/gif, application/json, application/xml, */*");
        HttpUtil.getClient().get(url, handler);
    }
}
