/*
 * Downloads a file over HTTP GET into the APK folder and name given by DownLoadApkFileOption,
 * streaming it in 1 KB chunks and posting DownInfo progress to the caller's Handler. The call
 * blocks until the stream ends, so it must run off the main thread. The instance is a lazily
 * created singleton, and its downloaded counter and the static isDownloading flag are shared state
 * that each run resets when it ends.
 */
package com.ixsaren.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixsaren.bean.DownInfo;
import com.ixsaren.weight.DownloadNotification;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownApkUtils {

	private static DownApkUtils instance = null;
	
	private static final String APK_NAME = "zyy.apk";
	
	/**
	 * Running byte count for the current download; progress is computed from it, so it must be 0
	 * when a run starts, which the reset at the end of each run and in the catch provides.
	 */
	public int downloaded = 0;
	
	public static final int NOTIFICATION_UPDATE = 2000;
	
	public static final int NOTIFICATION_SUCCESS = 2001;
	
	public static final int NOTIFICATION_FAILER = NOTIFICATION_SUCCESS + 1;
	
	public static boolean isDownloading = false;
	
	public static  int length = 0;
	
	public static DownApkUtils getInstance() 
	{
		if (instance == null)
			instance = new DownApkUtils();
		return instance;
	}
	/**
	 * Returns true only when the server answered 200 and the whole body was written; a non-200
	 * answer returns false without an exception. The length argument is the expected size used for
	 * progress and is not read from the response.
	 */
	public boolean download(Context context,String url, int length, Handler handler,DownloadNotification downloadNotification) 
	{
		
		boolean isFinish = false;
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		try 
		{
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
			{
				in = conn.getInputStream();
				File file = new File(DownLoadApkFileOption.getinstance().getSavePath(), DownLoadApkFileOption.getinstance().getFileName(context));
				out = new FileOutputStream(file);
				byte[] buff = new byte[1024];
				int len=0;
				int times=0;
				int progress=-1;
				int tempProgress=-1;
				while ((len=in.read(buff)) != -1)
				{
					isDownloading=true;
					out.write(buff, 0, len);
					downloaded+=len;
					// Example: 51,200 of 102,400 bytes gives 50. A length of 0 makes the double
					// division infinite, and the int cast yields Integer.MAX_VALUE.
					progress=(int)(downloaded*100.0/length);
					// A message is posted on every 512th chunk, about 512 KB with full 1 KB reads,
					// and on any chunk where progress equals 100, so updates stay sparse.
					if((times>=512)||progress==100)
					{
						times=0;
						Message msg = new Message();
						DownInfo info = new DownInfo();
						info.setDownloaded(downloaded);
						info.setLength(length);
						info.setProgresss(progress);
						// tempProgress is never changed in this method, so every message carries
						// -1 for it.
						info.setTempProgress(tempProgress);
						msg.obj = info;
						msg.what = NOTIFICATION_UPDATE;
						handler.sendMessage(msg);
					}
					times++;
				}
				isDownloading=false;
				downloaded=0;
				// The streams are closed here and again in finally; closing an already closed
				// stream has no effect.
				out.close();
				in.close();
				isFinish = true;
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
			isDownloading=false;
			downloaded=0;
		} finally {
			try 
			{
				if (conn != null) {
					conn.disconnect();
				}
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isFinish;
	}
}
