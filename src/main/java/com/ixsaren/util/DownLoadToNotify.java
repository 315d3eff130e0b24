package com.ixsaren.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixsaren.bean.DownInfo;
import com.ixsaren.bean.UrlType;
import com.ixsaren.weight.DownloadFileNotification;

public class DownLoadToNotify {

	private DownloadFileNotification downloadNotification=null;
	private UrlType  bean=null;
	private int  updateCount=0;
	
	public DownLoadToNotify(Context context,UrlType bean) 
	{
		super();
		this.bean=bean;
		// The field is always null during construction, so every instance creates its own
		// notification.
		if(downloadNotification==null)
		{
			
			downloadNotification= new DownloadFileNotification(context);
			downloadNotification.initNotification();
		}
	}
	
	
	public void toDownLoad()
	{
		new Thread(){
			
			@Override
			public void run() 
			{
				// Both the notification setup and the blocking download run on the background
				// thread; progress reaches the notification only through handler.
				downloadNotification.initNotify(bean.getLength(),bean.getUrlName());
				new DownFileUtils().download(bean.getUrlString(), bean.getLength(), handler,bean.getType());
			}
		}.start();
	}
	
	Handler handler=new Handler()
	{
		
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
				case DownFileUtils.NOTIFICATION_UPDATE:
					DevLog.e("++++++++++"+(updateCount++));
					DownInfo info=(DownInfo) msg.obj;
					downloadNotification.updateNotification(bean.getUrlName(),info.getDownloaded(), info.getLength(), info.getTempProgress(), info.getProgresss());
					break;
			// DownFileUtils sends success or failure only after its last progress message, so this
			// arrives after all updates.
			case DownFileUtils.NOTIFICATION_SUCCESS:
				downloadNotification.downLoadSuccess(bean.getLength());
				break;
			case DownFileUtils.NOTIFICATION_FAILER:
				downloadNotification.downFailer();
				break;	
			default:
				break;
			}
			
		}
	};
}
