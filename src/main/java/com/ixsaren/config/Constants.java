/*
 * Compile-time constants shared by the request and cache code: the server base addresses that
 * request URLs are built on, the update package file name, handler message codes, content-type
 * tags and the preferences file name UserInfoDB opens.
 */
package com.ixsaren.config;

public class Constants {
	 public static final String HOST = "http://www.server.example:8080";
	public static final String APK_NAME = "zyy.apk";
	public static final boolean iscanelUp_App = true;
	public static final int MESSAGE_SHOW_VERSION_DIALOG2 = 12;
	public static final int MESSAGE_CANEL_UP_APK = 15;
	public static final String IMAGE_HOST="http://www.server.example:8080";
	public static final String txt="txt";
	public static final String img="img";
	public static final String txt_link="txt_link";
	public static final String img_link="img_link";
	public static final String USER_INFO_CACHE="user.db";
}
