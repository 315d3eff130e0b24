/*
 * Caches the user record as a JSON string under "userinfo" in the private preferences file named
 * by Constants.USER_INFO_CACHE, and rebuilds a User from it on read. setUserInfo expects
 * already-serialised JSON, getUserInfo returns null when the entry is empty or the parse gives
 * null, and removeUserInfo clears the entry.
 */
package com.ixsaren.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsaren.bean.User;
import com.ixsaren.config.Constants;
import com.ixsaren.util.DevLog;
import com.ixsaren.util.JSONUtil;

public class UserInfoDB {
	private SharedPreferences sp;
	static final String regularEx = "|";

	/**
	 * 本地配置文件
	 */
	public UserInfoDB(Context context) {
		sp = context.getSharedPreferences(Constants.USER_INFO_CACHE, Context.MODE_PRIVATE);
	}

	/**
	 * 向sp写入字符串数据
	 * 
	 * @param str
	 */

	public void setUserInfo(String str) {
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("userinfo", str);
		// commit writes synchronously, so a following getUserInfo reads the new string.
		edit.commit();
	}

	public User getUserInfo() {
		String string = sp.getString("userinfo", "");
		User bean = null;
		if (!"".equals(string) && string != null) {
			User return_bean = (User) JSONUtil.getInstance().getObject(string, User.class);
			// Only a non-null parse result replaces the null default; a developer log line is
			// written in that case.
			if (return_bean != null) {
				bean =return_bean;	
				 DevLog.e("非空");
			}
		}
return bean;
	}

	/**
	 * 删除保存的用户信息
	 */
	public void removeUserInfo() {
		try {
			SharedPreferences.Editor editor = sp.edit();
			editor.remove("userinfo");
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	public SharedPreferences getSp() {
		return sp;
	}

}
