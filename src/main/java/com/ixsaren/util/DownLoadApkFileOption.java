/*
 * Lazily created singleton that supplies the folder and file name for APK downloads, falling back
 * to defaults when no override has been set. The setters return the shared instance so calls can
 * be chained.
 */
package com.ixsaren.util;

import android.content.Context;

import com.ixsaren.GApplication;

import java.io.File;

/**
 * 文件路径以及命名
 * 
 */
public class DownLoadApkFileOption
{
	private static DownLoadApkFileOption instance;
	private String savePath;
	private String fileName;
	
	private DownLoadApkFileOption()
	{
		
	}
	public synchronized static DownLoadApkFileOption getinstance()
	{
		if(instance==null)
		{
			instance=new DownLoadApkFileOption();
		}
		return instance;
	}
	
	
	/**
	 * Without an override, the name is built from the installed version name; for example, version
	 * 1.2 gives sxg1.2.apk.
	 */
	public String getFileName(Context context)
	{
		if(fileName == null)
		{
			return "sxg" + AppInfoUtil.getInstance().getInfo(context).getVersionName()+".apk";
		}
		return fileName;
	}
	public DownLoadApkFileOption setFileName(String fileName)
	{
		this.fileName = fileName;
		return instance;
	}
	/**
	 * Uses the override first, then a downloadtrip folder on external storage when it exists, else
	 * the same folder under the app's internal files dir. The folder is created on each call if it
	 * is missing, and a failed mkdirs is not reported.
	 */
	public String getSavePath()
	{
		
		String filePath=null;
		if(savePath != null)
		{
			filePath = savePath;
		}else if(DownLoadFileUtil.getInstance().isExternalStorageExists())
		{
			filePath = android.os.Environment.getExternalStorageDirectory()+"/downloadtrip/";
		}else
		{
			filePath = GApplication.getInstance().getFilesDir()+"/downloadtrip/";
		}
		try
		{
			File file=new File(filePath);
			if(!file.exists())
			{
				file.mkdirs();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return filePath;
		
	}
	
	public DownLoadApkFileOption setSavePath(String savePath)
	{
		this.savePath = savePath;
		return instance;
	}
	
	

}
