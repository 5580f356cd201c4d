/*
 * Telecom channel descriptor. YgChannelAdapterBase builds a new YgBasicAdapterTelecom or
 * YgSmsPayAdapterTelecom by reflection from these classes on each request.
 */
package com.drateno.sdk.game.channel;

import com.drateno.sdk.game.basic.YgBasicAdapterTelecom;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterTelecom;

/**
 * Telecom channel: binds its config key, bit id, name and adapter classes.
 */
public class YgChannelAdapterTelecom extends YgChannelAdapterBase {
	
	public String getConfigChannelKey() {
		return CHANNEL_CONFIG_KEY_telecom;
	}

	public int getChannelId() {
		return CHANNEL_ID_telecom;
	}

	public Class<?> getPayAdapterClass() {
		return YgSmsPayAdapterTelecom.class;
	}

	public Class<?> getBasicAdapterClass() {
		return YgBasicAdapterTelecom.class;
	}

	/**
	 * A null class makes getCommunityAdapter return null, so this channel offers no community
	 * features.
	 */
	public Class<?> getCommunityAdapterClass() {
		return null;
	}

	public String getChannelName() {
		return CHANNEL_NAME_telecom;
	}
}
