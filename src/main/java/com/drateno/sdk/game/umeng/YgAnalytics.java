package com.drateno.sdk.game.umeng;

import android.app.Activity;

import com.share.android.utils.YLog;

/**
 * Page statistics of the activities; this build carries no analytics service, so the events are
 * logged.
 */
public class YgAnalytics {
	private static final String TAG = "YgAnalytics";

	public static void onResume(Activity activity) {
		YLog.i(TAG, "onResume " + name(activity));
	}

	public static void onPause(Activity activity) {
		YLog.i(TAG, "onPause " + name(activity));
	}

	private static String name(Activity activity) {
		// A null activity is logged as "application" rather than throwing.
		return activity == null ? "application" : activity.getClass().getName();
	}
}
