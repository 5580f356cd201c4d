package com.drateno.sdk.game;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.share.android.utils.YLog;

/**
 * Facts of this build. The publish channel is the application's meta-data "publishChannel" in the
 * manifest; its raw configs are named for it, e.g. drateno_4_game_basic_config_<channel>.
 */
public class YgBuild {
	private static final String TAG = "YgBuild";
	private static final String META_PUBLISH_CHANNEL = "publishChannel";

	/**
	 * Null, after logging, when the manifest gives no publish channel.
	 */
	public static String getPublishChannelName(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the manifest has no meta-data at all; a non-string value also
			// gives null.
			String channel = info.metaData == null ? null : info.metaData.getString(META_PUBLISH_CHANNEL);
			if (channel != null) {
				return channel;
			}
		} catch (PackageManager.NameNotFoundException e) {
			YLog.e(TAG, "getPublishChannelName", e);
		}
		// Reached both when the package lookup fails and when the key is absent, so both cases log
		// this line.
		YLog.e(TAG, "meta-data " + META_PUBLISH_CHANNEL + " is missing in the manifest");
		return null;
	}
}
