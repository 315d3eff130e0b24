/*
 * Downloads a URL into the audio or video folder chosen by DownLoadFileOption, naming the file
 * after the last path segment of the URL. While streaming in 1 KB chunks, it records the byte
 * count in GApplication's map under the file path and posts DownInfo progress to the caller's
 * Handler. It then always posts a success or failure message before returning. isDownloading is
 * static and so shared by all instances.
 */
package com.ixsaren.util;

import android.os.Handler;
import android.os.Message;

import com.ixsaren.GApplication;
import com.ixsaren.bean.DownInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownFileUtils {
	
	
	public int downloaded = 0;
	
	public static final int NOTIFICATION_UPDATE = 1000;
	
	public static final int NOTIFICATION_SUCCESS = 2001;
	
	public static final int NOTIFICATION_FAILER = NOTIFICATION_SUCCESS + 1;
	
	public static boolean isDownloading = false;
	
	
	
	/**
	 * type selects the folder: 1 for audio and 2 for video; other values leave the folder path
	 * null unless a save path was set. Returns the saved file path, or null when the answer is not
	 * 200 or any step throws.
	 */
	public String download(String url,int  length,Handler handler,int  type)
	{
		String urlPath = null;
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept-Charset", "utf-8"); 
			conn.setRequestProperty("contentType", "utf-8");
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) 
			{
				in = conn.getInputStream();
				String filePath=DownLoadFileOption.getinstance().getSavePath(type);
				File file = new File(filePath, DownLoadFileOption.getinstance().getFileName(url));
				DevLog.e("-----------",file.getPath()+"");
				DevLog.e("-----------",file.getAbsolutePath()+"");
				out = new FileOutputStream(file);
				byte[] buff = new byte[1024];
				int len=0;
				int times=0;
				int progress=-1;
				int tempProgress=-1;
				int  count=0;
				while ((len=in.read(buff)) != -1)
				{
					DevLog.e("----------------- "+(count++));
					isDownloading=true;
					out.write(buff, 0, len);
					downloaded+=len;
					progress=(int)(downloaded*100.0/length);
					// Besides every 512th chunk, a message is posted on each chunk once downloaded
					// reaches length. For example, a 1,536-byte file with length 1536 posts on its
					// second chunk even though times is only 1.
					if((times>=512)||downloaded>=length)
					{
						times=0;
						// The map entry is overwritten with each post, so it holds the count from
						// the last posted chunk.
						GApplication.getInstance().setMap(file.getPath(),downloaded+"");
						
						Message msg = new Message();
						DownInfo info = new DownInfo();
						info.setDownloaded(downloaded);
						info.setLength(length);
						info.setProgresss(progress);
						info.setTempProgress(tempProgress);
						msg.obj = info;
						msg.what = NOTIFICATION_UPDATE;
						handler.sendMessage(msg);
					}
					times++;
				}
				isDownloading=false;
				downloaded=0;
				out.close();
				in.close();
				urlPath=file.getPath();
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
			DevLog.e(e.getMessage());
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
				DevLog.e(e.getMessage());
			}
		}
		// Sent after finally, so it follows every progress message from this call. urlPath is set
		// only after the loop ends normally, so an exception in the middle of the stream reports
		// failure.
		handler.sendEmptyMessage(urlPath != null ? NOTIFICATION_SUCCESS : NOTIFICATION_FAILER);
		return urlPath;
		
	}
	

}
