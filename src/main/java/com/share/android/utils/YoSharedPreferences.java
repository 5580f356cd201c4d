/*
 * Reads and writes single string entries in an app-private SharedPreferences file chosen by name.
 */
package com.share.android.utils;

import android.content.Context;

/**
 * String values kept in the private SharedPreferences file named prefName.
 */
public class YoSharedPreferences {

	/**
	 * defValue comes back when the key is absent.
	 */
	public static String getSharedPre(Context context, String prefName, String key, String defValue) {
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, defValue);
	}

	/**
	 * commit writes synchronously, so the value is stored before this returns.
	 */
	public static void setSharedPre(Context context, String prefName, String key, String value) {
		context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
