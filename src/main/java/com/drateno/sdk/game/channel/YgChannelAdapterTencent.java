/*
 * Tencent channel descriptor. YgChannelAdapterBase builds a new YgBasicAdapterTencent or
 * YgSmsPayAdapterTencent by reflection from these classes on each request.
 */
package com.drateno.sdk.game.channel;

import com.drateno.sdk.game.basic.YgBasicAdapterTencent;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterTencent;

/**
 * Tencent channel: binds its config key, bit id, name and adapter classes.
 */
public class YgChannelAdapterTencent extends YgChannelAdapterBase {
	
	public String getConfigChannelKey() {
		return CHANNEL_CONFIG_KEY_tencent;
	}

	public int getChannelId() {
		return CHANNEL_ID_tencent;
	}

	public Class<?> getPayAdapterClass() {
		return YgSmsPayAdapterTencent.class;
	}

	public Class<?> getBasicAdapterClass() {
		return YgBasicAdapterTencent.class;
	}

	/**
	 * A null class makes getCommunityAdapter return null, so this channel has no community
	 * adapter.
	 */
	public Class<?> getCommunityAdapterClass() {
		return null;
	}

	public String getChannelName() {
		return CHANNEL_NAME_tencent;
	}
}
