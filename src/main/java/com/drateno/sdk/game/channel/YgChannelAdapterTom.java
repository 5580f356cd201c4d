/*
 * Tom channel descriptor, and it supplies all three kinds of adapter. YgChannelAdapterBase builds
 * a new basic, SMS pay or community instance from these classes on each request.
 */
package com.drateno.sdk.game.channel;

import com.drateno.sdk.game.basic.YgBasicAdapterTom;
import com.drateno.sdk.game.community.YgCommunityAdapterTom;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterTom;

/**
 * Tom channel: binds its config key, bit id, name and adapter classes.
 */
public class YgChannelAdapterTom extends YgChannelAdapterBase {
	
	public String getConfigChannelKey() {
		return CHANNEL_CONFIG_KEY_tom;
	}

	public int getChannelId() {
		return CHANNEL_ID_tom;
	}

	public Class<?> getPayAdapterClass() {
		return YgSmsPayAdapterTom.class;
	}

	public Class<?> getBasicAdapterClass() {
		return YgBasicAdapterTom.class;
	}

	/**
	 * Because this is non-null, getCommunityAdapter yields a YgCommunityAdapterTom, as
	 * ChannelSelectionTest checks.
	 */
	public Class<?> getCommunityAdapterClass() {
		return YgCommunityAdapterTom.class;
	}

	public String getChannelName() {
		return CHANNEL_NAME_tom;
	}
}
