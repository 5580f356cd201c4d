package com.drateno.sdk.game.channel;

import com.drateno.sdk.game.basic.YgBasicAdapterCMMM;

/**
 * Cmmm channel: binds its config key, bit id, name and adapter classes.
 */
public class YgChannelAdapterCmmm extends YgChannelAdapterBase {
	
	public String getConfigChannelKey() {
		return CHANNEL_CONFIG_KEY_cmmm;
	}

	public int getChannelId() {
		return CHANNEL_ID_cmmm;
	}

	/**
	 * The null pay and community classes make those getters return null for this channel.
	 */
	public Class<?> getPayAdapterClass() {
		return null;
	}

	public Class<?> getBasicAdapterClass() {
		return YgBasicAdapterCMMM.class;
	}

	public Class<?> getCommunityAdapterClass() {
		return null;
	}

	public String getChannelName() {
		return CHANNEL_NAME_cmmm;
	}
}
