/*
 * Persists one already-serialised JSON string under the "keys" entry of the private "key.db"
 * preferences file and reads it back as a KeyObj through JSONUtil. getKeys returns null while
 * nothing is stored or after removeKeys has cleared the entry.
 */
package com.ixsaren.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsaren.bean.KeyObj;
import com.ixsaren.util.JSONUtil;

public class KeyDB {
	private SharedPreferences sp;
	static final String regularEx = "|";

	/**
	 * 本地配置文件
	 */
	public KeyDB(Context context) {
		sp = context.getSharedPreferences("key.db", Context.MODE_PRIVATE);
	}

	/**
	 * 向sp写入字符串数据
	 * 
	 * @param str
	 */

	public void setKeys(String str) {
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("keys", str);
		// commit writes synchronously, so the string is on disk before setKeys returns and a
		// following getKeys sees it.
		edit.commit();
	}

	public KeyObj getKeys() {
		String string = sp.getString("keys", "");
		KeyObj bean = null;
		// An absent entry comes back as the "" default, which skips parsing and leaves the result
		// null.
		if (!"".equals(string) && string != null) {
			bean = (KeyObj) JSONUtil.getInstance().getObject(string, KeyObj.class);
		}
		return bean;
	}

	/**
	 * 删除保存的数据
	 */
	public void removeKeys() {
		try {
			SharedPreferences.Editor editor = sp.edit();
			editor.remove("keys");
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public SharedPreferences getSp() {
		return sp;
	}

}
