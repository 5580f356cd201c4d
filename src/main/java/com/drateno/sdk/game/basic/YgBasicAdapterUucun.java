/*
 * Reads appKey and channel from one fixed XML resource, which does not depend on the channel,
 * through the cached ConfigInfo and initializes AppConnect with them. destroy finalizes AppConnect
 * for the given activity and only logs when that activity is null.
 */
package com.drateno.sdk.game.basic;

import android.app.Activity;
import android.content.Context;

import com.google.pay.AppConnect;
import com.share.android.utils.RR;
import com.share.android.utils.YLog;
import com.share.utils.Xml2Json;

import org.json.JSONObject;

public class YgBasicAdapterUucun extends YgBasicAdapterBase 
{
	private static final String CONFIG_FILE_NAME = "drateno_4_game_pay_config_uucun";
	private static final String TAG = "YgBasicAdapterUucun";
	private static final String CONFIG_FILE_KEY_APPKEY = "appKey";
	private static final String CONFIG_FILE_KEY_CHANNEL = "channel";

	@Override
	public void init(Context activity) {
		super.init(activity);
		
		ConfigInfo configInfo = ConfigInfo.getInstance(activity);
		// Null when the XML could not be read; the SDK init is then skipped.
		if (configInfo != null) {
			AppConnect.getInstance(activity).initSdk(configInfo.appKey, configInfo.channel);
		}
	}
	
	@Override
	public void destroy(Activity activity) {
		super.destroy(activity);
		if (activity!= null) {
			AppConnect.getInstance(activity).finalize();
		}else {
			YLog.e(TAG, "current activity is null,do you forget call onResume in activity?");
		}
	}
	
	/**
	 * 从配置文件读取appKey，channel
	 * 成员简单，直接用单例模式
	 */
	static class ConfigInfo {
		
		/**
		 * Cached after the first successful read; it stays null after a failed read, so each
		 * getInstance call tries again.
		 */
		static ConfigInfo instance ;
		
		/**appKey*/
		String appKey;
		
		/**渠道*/
		String channel;
		
		public static ConfigInfo getInstance(Context activity){
			if (instance == null) {
				JSONObject configFileJson = Xml2Json.getJsonFromXml(activity, RR.raw(activity,CONFIG_FILE_NAME)); 
				if (configFileJson != null) {
					JSONObject initParams = configFileJson.optJSONObject("init_params");
					if (initParams == null) {
						// With no init_params node, both values become "".
						initParams = new JSONObject();
					}
					String appKey = initParams.optString(CONFIG_FILE_KEY_APPKEY);
					String channel = initParams.optString(CONFIG_FILE_KEY_CHANNEL);
					
					// Empty values are only logged; the instance is still built and cached, so
					// they are never re-read.
					if (appKey.length() == 0) {
						YLog.e(TAG, "appKey is null");
					}
					
					if (channel.length() == 0) {
						YLog.e(TAG, "channel is null");
					}
					
					instance = new ConfigInfo();
					instance.appKey = appKey;
					instance.channel = channel;
					
				}else {
					YLog.e(TAG, "read file "+ CONFIG_FILE_NAME +".xml error");
				}
			}
			return instance;
		}		
	}
}
