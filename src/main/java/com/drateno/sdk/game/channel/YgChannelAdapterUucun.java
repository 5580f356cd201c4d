/*
 * Uucun channel descriptor. YgChannelAdapterBase builds a new YgBasicAdapterUucun or
 * YgSmsPayAdapterUucun by reflection from these classes on each request.
 */
package com.drateno.sdk.game.channel;

import com.drateno.sdk.game.basic.YgBasicAdapterUucun;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterUucun;

/**
 * Uucun channel: binds its config key, bit id, name and adapter classes.
 */
public class YgChannelAdapterUucun extends YgChannelAdapterBase {
	
	public String getConfigChannelKey() {
		return CHANNEL_CONFIG_KEY_uucun;
	}

	public int getChannelId() {
		return CHANNEL_ID_uucun;
	}

	public Class<?> getPayAdapterClass() {
		return YgSmsPayAdapterUucun.class;
	}

	public Class<?> getBasicAdapterClass() {
		return YgBasicAdapterUucun.class;
	}

	/**
	 * A null class makes getCommunityAdapter return null, so this channel has no community
	 * adapter.
	 */
	public Class<?> getCommunityAdapterClass() {
		return null;
	}

	public String getChannelName() {
		return CHANNEL_NAME_uucun;
	}
}
