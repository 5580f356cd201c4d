/*
 * Describes the touchpay channel: its config key, bit-flag id and name, and the basic, community
 * and SMS pay adapter classes for it.
 */
package com.drateno.sdk.game.channel;

import com.drateno.sdk.game.basic.YgBasicAdapterTouchpay;
import com.drateno.sdk.game.community.YgCommunityAdapterTouchpay;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterTouchpay;

public class YgChannelAdapterTouchpay extends YgChannelAdapterBase {
	
	public String getConfigChannelKey() {
		return CHANNEL_CONFIG_KEY_touchpay;
	}

	/**
	 * 0x80 is the bit set in the support mask when payTouchpay is true in the config.
	 */
	public int getChannelId() {
		return CHANNEL_ID_touchpay;
	}

	public Class<?> getPayAdapterClass() {
		return YgSmsPayAdapterTouchpay.class;
	}

	public Class<?> getBasicAdapterClass() {
		return YgBasicAdapterTouchpay.class;
	}

	public Class<?> getCommunityAdapterClass() {
		return YgCommunityAdapterTouchpay.class;
	}

	public String getChannelName() {
		return CHANNEL_NAME_touchpay;
	}
}
