/*
 * Singleton that picks the folder and file name for audio and video downloads. The stored fileName
 * is written by setFileName but not read, since getFileName derives the name from the URL.
 */
package com.ixsaren.util;

import com.ixsaren.GApplication;

import java.io.File;

public class DownLoadFileOption {

	private static  DownLoadFileOption   instance;
	private String savePath;
	private String fileName;
	
	private DownLoadFileOption()
	{
		
	}
	public synchronized static DownLoadFileOption  getinstance()
	{
		if(instance==null)
		{
			instance=new DownLoadFileOption();
		}
		return instance;
	}
	
	/**
	 * Takes the text after the last slash, so a/b/c.mp3 gives c.mp3. A string with no slash is
	 * returned whole because lastIndexOf gives -1, and a trailing slash gives an empty name.
	 */
	public String getFileName(String urlString)
	{
		return urlString.substring(urlString.lastIndexOf("/")+1, urlString.length());
	}

	public DownLoadFileOption setFileName(String fileName)
	{
		this.fileName = fileName;
		return instance;
	}
	/**
	 * Unlike the APK folders, these paths have no trailing slash. A type other than 1 or 2 leaves
	 * filePath null, so new File(null) throws inside the try, the exception is printed, and null
	 * is returned.
	 */
	public String getSavePath(int  type)
	{
		String filePath=null;
		if(savePath != null)
		{
			filePath = savePath;
		}else if(type==1)
		{
			if(DownLoadFileUtil.getInstance().isExternalStorageExists())
			{
				filePath = android.os.Environment.getExternalStorageDirectory()+"/yeyaudio";
				
			}else
			{
				filePath = GApplication.getInstance().getFilesDir()+"/yeyaudio";
			}
		}else if(type==2){
			if(DownLoadFileUtil.getInstance().isExternalStorageExists())
			{
				filePath = android.os.Environment.getExternalStorageDirectory()+"/yeyvideo";
			}else
			{
				filePath = GApplication.getInstance().getFilesDir()+"/yeyvideo";
			}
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
	
	public DownLoadFileOption setSavePath(String savePath)
	{
		this.savePath = savePath;
		return instance;
	}
}
