/*
 * Resolves community leaderboard and achievement identifiers from a per-channel XML config, which
 * is converted to JSON and cached statically. Subclasses call getRankId or getAchieveId with a
 * logical name, and both go through ConfigReader. ConfigReader chooses the config file name from
 * the channel setup and reloads only when that name differs from the last file loaded
 * successfully. A failed load leaves the cache null, so the next lookup tries again.
 */
package com.drateno.sdk.game.community;

import android.content.Context;

import com.share.android.utils.RR;
import com.share.android.utils.YLog;
import com.share.utils.Xml2Json;
import com.drateno.sdk.game.YgBuild;
import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.channel.YgChannelAdapterFactory;

import org.json.JSONObject;

public abstract class YgCommunityAdapterBase implements YgICommunityAdapter {
	private static final String TAG = "YgCommunityAdapterBase";
	
	/**
	 * Static cache shared by every adapter instance; its two fields together record which file the
	 * cached JSON came from.
	 */
	static class ConfigReader {
		private static String lastConfigFileName;
		private static JSONObject mCommunityConfig;
		
		protected static JSONObject getCommunityInfo(Context context){
			String configFileName = getConfigFileName(context);
			
			// Reloads on first use, after a failed load, or when the channel-derived file name
			// changes, e.g. from a name ending in _a to one ending in _b.
			if (mCommunityConfig == null
					|| isConfigChanged(configFileName)) {
				mCommunityConfig = Xml2Json.getJsonFromXml(context, RR.raw(context, configFileName));
				
				if (mCommunityConfig == null) {
					YLog.e(TAG, "community config not exit,configFileName:" + configFileName);
				} else {
					// Recorded only on success, so a file that failed to load is never treated as
					// current.
					lastConfigFileName = configFileName;
				}
			}
			
			return mCommunityConfig;
		}
		
		/**
		 * For a channel named abc this yields drateno_4_game_community_config_abc.
		 */
		private static String getConfigFileName(Context context) {
			//如果指定了计费方式
			if (YgChannelAdapterFactory.getInstance().isSpecificPayChannelId()) {
				//根据发布渠道来获取配置名字
				return "drateno_4_game_community_config_" + YgBuild.getPublishChannelName(context);
			} else {
				//根据当前的计费方式获取配置名字
				return "drateno_4_game_community_config_" + Drateno4GameBasic.getInstance().getPayChannelName(context);
			}
		}
		
		/**
		 * CP配置文件是否改变
		 * 根据计费渠道来取得配置文件
		 * 当计费渠道改变时,配置文件也改变
		 * @param curConfigFileName
		 * @return
		 */
		private static boolean isConfigChanged(String curConfigFileName) {
			return lastConfigFileName == null
					|| !(lastConfigFileName.equals(curConfigFileName));			
		}
	}

	protected String getRankId(Context context, String leaderboard) {
		JSONObject configJson = ConfigReader.getCommunityInfo(context);
		JSONObject leaderboardJson = null;
		
		if(configJson != null) {
			// The config is keyed by the caller's leaderboard name, and each entry holds a rankId
			// field; a missing config or entry leaves rankId null.
			leaderboardJson = configJson.optJSONObject(leaderboard);
		}
		
		String rankId = null;
		if (leaderboardJson != null) {
			rankId = leaderboardJson.optString("rankId");
		}
		
		if (rankId == null) {
			YLog.e(TAG, "getRankId(),rankId is null,leaderboard is " + leaderboard);
		}
		
		return rankId;
	}
	
	protected String getAchieveId(Context context, String achievement) {
		JSONObject configJson = ConfigReader.getCommunityInfo(context);
		JSONObject achieveJson = null;
		
		if(configJson != null) {
			// Same layout as for leaderboards, with an achieveId field in each achievement entry.
			achieveJson = configJson.optJSONObject(achievement);
		}
		
		String achieveId = null;
		if (achieveJson != null) {
			achieveId = achieveJson.optString("achieveId");
		}
		
		if (achieveId == null) {
			YLog.e(TAG, "getAchieveId(),achieveId is null,achievement is " + achievement);
		}
		
		return achieveId;
	}
}
