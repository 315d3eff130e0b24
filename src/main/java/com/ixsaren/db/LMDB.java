/*
 * Persists one already-serialised JSON string under the "lm" entry of the private "lm.db"
 * preferences file and reads it back as a KeyBean through JSONUtil. getLM returns null while
 * nothing is stored or after removeLM has cleared the entry.
 */
package com.ixsaren.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsaren.bean.KeyBean;
import com.ixsaren.util.JSONUtil;

public class LMDB {
	private SharedPreferences sp;
	static final String regularEx = "|";

	/**
	 * 本地配置文件
	 */
	public LMDB(Context context) {
		sp = context.getSharedPreferences("lm.db", Context.MODE_PRIVATE);
	}

	/**
	 * 向sp写入字符串数据
	 * 
	 * @param str
	 */

	public void setLM(String str) {
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("lm", str);
		// commit writes synchronously, so the string is on disk before setLM returns and a
		// following getLM sees it.
		edit.commit();
	}

	public KeyBean getLM() {
		String string = sp.getString("lm", "");
		KeyBean bean = null;
		// An absent entry comes back as the "" default, which skips parsing and leaves the result
		// null.
		if (!"".equals(string) && string != null) {
			bean = (KeyBean) JSONUtil.getInstance().getObject(string, KeyBean.class);
		}
		return bean;
	}

	/**
	 * 删除保存的数据
	 */
	public void removeLM() {
		try {
			SharedPreferences.Editor editor = sp.edit();
			editor.remove("lm");
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public SharedPreferences getSp() {
		return sp;
	}

}
