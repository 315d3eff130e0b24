/*
 * Reads and writes the login token and the login timestamp in the private SharedPreferences file
 * auth.db; each write is committed synchronously before the method returns.
 */
package com.ixsaren.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录凭证（token）及登录时间
 */
public class AuthCacheConfig {
	private SharedPreferences sp;

	public AuthCacheConfig(Context context) {
		// Mode 0 is Context.MODE_PRIVATE.
		sp = context.getSharedPreferences("auth.db", 0);
	}

	/**
	 * 没有 token 时返回 null
	 */
	public String getToken() {
		return sp.getString("token", null);
	}

	/**
	 * 保存 token，同时记录登录时间（HttpUtil 按它判断 14 天过期）
	 */
	public void setToken(String token) {
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("token", token);
		edit.putLong("loginTime", System.currentTimeMillis());
		// Token and time go in a single commit, so they are saved together.
		edit.commit();
	}

	public void removeToken() {
		SharedPreferences.Editor edit = sp.edit();
		edit.remove("token");
		// Leaves loginTime in place; call removeLoginTime as well to clear both values.
		edit.commit();
	}

	/**
	 * 未登录过时为 0
	 */
	public long getLoginTime() {
		return sp.getLong("loginTime", 0);
	}

	public void removeLoginTime() {
		SharedPreferences.Editor edit = sp.edit();
		edit.remove("loginTime");
		edit.commit();
	}
}
