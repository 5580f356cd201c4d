/*
 * Forwards each call unchanged to the android.util.Log method of the same level, with the same tag
 * and message.
 */
package com.share.android.utils;

import android.util.Log;

/**
 * The SDK's log calls, handed on to android.util.Log.
 */
public class YLog {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * This overload also hands over the throwable, so its stack trace is logged.
	 */
	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}
}
