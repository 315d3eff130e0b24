/*
 * Uploads local files as multipart form posts through the shared HTTP client, and the caller's
 * handler receives the JSON response. One overload sends a list of paths to one endpoint; the
 * other sends a single file with the token in the query string.
 */
package com.ixsaren.model;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ixsaren.GApplication;
import com.ixsaren.util.DevLog;
import com.ixsaren.util.HttpUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class UploadFileModel implements IBaseModel {

    public void uploadPropertyFiles(Context context, List<String> filePaths, JsonHttpResponseHandler handler) {
        RequestParams requestParams = new RequestParams();
        for (int i = 0; i < filePaths.size(); i++) {
            DevLog.e("------------------:" + i + ":--" + filePaths.get(i));
            try {
                // Keys join the current millis with the index: time 1700 and i = 2 give file17002.
                // Files in one loop therefore get different keys even within the same millisecond.
                String filename = System.currentTimeMillis() + "" + i + "";
                requestParams.put("file" + filename, new File(filePaths.get(i)));
                DevLog.e("------------------:" + i + ":--" + filePaths.get(i));

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        String url = "http://www.wmtp.example:8080" + "/PicturePost";
        HttpUtil.getClient().post(context, url, requestParams, handler);

    }

    public void uploadPropertyFiles(Context context, String filePath, JsonHttpResponseHandler handler) {
        RequestParams requestParams = new RequestParams();
        try {
            // Any exception here leaves the Filedata field unset, yet the post below still goes
            // out.
            requestParams.put("Filedata", new File(filePath));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "http://www.wmtp.example:8080" + "/file/uploadFile?token="+ GApplication.getInstance().getAuthConfig().getToken();
        HttpUtil.getClient().post(context, url, requestParams, handler);

    }
}
