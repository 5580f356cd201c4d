package com.drateno.sdk.game.channel;

import android.content.Context;

import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;

/**
 * Hands out the adapters of the pay channel that fits the context's SIM; null where it has none.
 */
public interface IAdapterFactory {
	/**
	 * A null result means the channel has no adapter of that kind, or no channel fits the SIM.
	 */
	YgBasicAdapterBase getBasicAdapter(Context context);

	YgSmsPayAdapterBase getSmsPayAdapter(Context context);

	YgCommunityAdapterBase getCommunityAdapter(Context context);
}
