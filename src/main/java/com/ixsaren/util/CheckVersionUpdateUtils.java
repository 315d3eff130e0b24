/*
 * Reads the installed app's version code and name, sends the version name to the server through
 * DownloadApkModel, and when the reply carries update data stores its URL, size and message in
 * fields. It then posts a message to its own Handler, which opens a DownLoadDialog on the thread
 * that created this object. Callers build it with a Context and call initVersion.
 */
package com.ixsaren.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.bean.VersionsInfo;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.model.DownloadApkModel;

public class CheckVersionUpdateUtils
{
	
	private int  clientCode=0;
	private VersionsInfo  info=null;
	private  String url=null;
	private int  length=0;
	private Context context;
	private static final int  TODOWNLOAD_DIALOG = 10;
	
	private DownloadApkModel apkModel;
	
	private String versionname;
	public CheckVersionUpdateUtils(Context context)
	{
		this.context=context;
	}
	/**
	 * A checkType of 1 makes a reply without update data show a toast; other values stay silent in
	 * that case. If the package lookup throws, the exception is printed and no request is sent.
	 */
	public void initVersion(int checkType)
	{
		try
		{
			clientCode=context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			versionname=context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			check(checkType);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	private void check(final int checkType)
	{
		apkModel=new DownloadApkModel();
		apkModel.chekVersion(context,versionname, new GsonHttpResponseHandler(context, new JsonResponseInter()
		{
			@Override
			public void onSuccess(int statusCode, String successJson) 
			{
				if(successJson!=null)
				{
					Gson gson = new Gson();
					ResponseBeanUtils<VersionsInfo> bean = gson.fromJson(successJson, new TypeToken<ResponseBeanUtils<VersionsInfo>>() {}.getType());
					// An update is reported only when the code is the string "0" and data is
					// present; for example, code "1" or a null data field falls to the else
					// branch.
					if("0".equals(bean.getCode())&&bean.getData()!=null){
						
						info=bean.getData();
						url=info.getAPKUrlString();
						length=info.getVersionslength();
						// The dialog is opened by the Handler, so info, url and length must be set
						// before this message is sent, because handleMessage reads them.
						handler.sendEmptyMessage(TODOWNLOAD_DIALOG);
					}else
					{
						if(checkType==1)
						{
							ToastUtil.getInstance().show(context, "当前已是最新版本");
						}
						
					}
				}else
				{
					 ToastUtil.getInstance().showTips(context, 3, "已经是最新版");
					// With a null body, info holds whatever an earlier successful reply in this
					// same instance stored; a fresh instance has info null and only shows the
					// toast.
					if(info!=null&&info.getVersionsUrl()!=null)
					{
						
						url=info.getVersionsUrl();
						Log.i("myUPurl", url);
						length=info.getVersionslength();
						handler.sendEmptyMessage(TODOWNLOAD_DIALOG);
					}else
					{
						ToastUtil.getInstance().showTips(context, 3, "已经是最新版");
					}
				}
			}
			
			@Override
			public void onFailure(int statusCode, String errJson) 
			{
			}
		}));
	}
	
	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs this object, and handleMessage runs there.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				case 3:
					ToastUtil.getInstance().show(context, "网络异常");
					break;
				case TODOWNLOAD_DIALOG:
					new DownLoadDialog(context,url,length,info.getVersionsMessage(),info.isDisable()).show();
					break;
			}
		}
		
	};
	
	
}
