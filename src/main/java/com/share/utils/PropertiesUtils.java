package com.share.utils;

import android.content.Context;

import com.share.android.utils.YLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {
	private static final String TAG = "PropertiesUtils";

	/**
	 * Loads a raw resource as a properties file; null when resId is 0 or the resource can't be
	 * read.
	 */
	public static Properties getPropertiesFromRaw(Context context, int resId) {
		// A 0 id from RR for a missing resource is caught here rather than surfacing as a failed
		// open.
		if (resId == 0) {
			YLog.e(TAG, "raw properties resource not found");
			return null;
		}
		Properties properties = new Properties();
		try {
			InputStream in = context.getResources().openRawResource(resId);
			try {
				properties.load(in);
			} finally {
				// Closed in finally so the stream is released even when load throws.
				in.close();
			}
		} catch (Exception e) {
			YLog.e(TAG, "read raw properties " + resId + " failed", e);
			return null;
		}
		return properties;
	}
}
