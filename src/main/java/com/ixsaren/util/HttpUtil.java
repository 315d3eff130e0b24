/*
 * Holds one shared AsyncHttpClient and, on each getClient call, refreshes its default headers from
 * the stored auth config before handing it out. Headers set here apply to every later request made
 * with the client.
 */
package com.ixsaren.util;

import com.loopj.android.http.AsyncHttpClient;
import com.ixsaren.GApplication;

import java.util.Date;

public class HttpUtil {

	private static AsyncHttpClient client = new AsyncHttpClient();
	static{
        // The static block runs once when the class loads, so the timeout, redirect setting and
        // connection limit are the same for all callers.
        client.setTimeout(10000);
        client.setEnableRedirects(false);
        client.setMaxConnections(20);//设置最大连接数...
    }
	private HttpUtil() {
		
	}
	public static  AsyncHttpClient getClient() {
		
		client.addHeader("Accept",
					"image/jpeg, image/png, image/gif, application/json, application/xml,audio/*,*/*");
		client.addHeader("Content-Type",
					"application/json");
		String token = GApplication.getInstance().getAuthConfig().getToken();
		if (token != null
					&& !"".equals(token)) {
				client.addHeader("x-auth-token", GApplication.getInstance().getAuthConfig().getToken());
				
		} else {
			// Removing the header keeps a token added by an earlier call off later requests once
			// the stored token is empty.
			client.removeHeader("x-auth-token");
		}
		//token有效期
		long dayLong = 24 * 60 * 60 * 1000 * 14;
		// dayLong is 1,209,600,000 ms, or 14 days, which still fits in an int before widening to
		// long. A login time of 0 or below skips the check; past expiry, both stored values are
		// cleared and the header added above is removed.
		if(GApplication.getInstance().getAuthConfig().getLoginTime() > 0 &&
				new Date().getTime() - GApplication.getInstance().getAuthConfig().getLoginTime() > dayLong) {
			
			GApplication.getInstance().getAuthConfig().removeLoginTime();
			GApplication.getInstance().getAuthConfig().removeToken();
			client.removeHeader("x-auth-token");
		}
		// The offline toast is only a notice; the client is still returned and requests go ahead.
		if (!NetworkUtils.isNetConnected(GApplication.getInstance())) {
			ToastUtil.getInstance()
			.show(GApplication.getInstance(),
					"当前网络不可");
		}
		return client;
	}

}
