package com.drateno.sdk.game.channel;

import android.content.Context;

import com.share.android.utils.YLog;
import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;

/**
 * One pay channel: its config key, bit id, name and adapter classes. Each get...Adapter makes a
 * new instance of the class, or gives null where the channel has no such adapter.
 */
public abstract class YgChannelAdapterBase implements YgIChannelConst {
	private static final String TAG = "YgChannelAdapterBase";

	public abstract String getConfigChannelKey();

	public abstract int getChannelId();

	public abstract Class<?> getPayAdapterClass();

	public abstract Class<?> getBasicAdapterClass();

	public abstract Class<?> getCommunityAdapterClass();

	public abstract String getChannelName();

	/**
	 * Each call builds a fresh adapter, so state kept in one adapter is not seen by the next
	 * call's adapter.
	 */
	public YgBasicAdapterBase getBasicAdapter(Context context) {
		return (YgBasicAdapterBase) newAdapter(getBasicAdapterClass());
	}

	public YgSmsPayAdapterBase getSmsPayAdapter(Context context) {
		return (YgSmsPayAdapterBase) newAdapter(getPayAdapterClass());
	}

	public YgCommunityAdapterBase getCommunityAdapter(Context context) {
		return (YgCommunityAdapterBase) newAdapter(getCommunityAdapterClass());
	}

	/**
	 * A null class means the channel has none. A class with no accessible no-arg constructor, or
	 * one whose constructor throws, is logged and gives null. The callers' casts throw if a class
	 * is not of the expected base.
	 */
	private Object newAdapter(Class<?> adapterClass) {
		if (adapterClass == null) {
			return null;
		}
		try {
			return adapterClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			YLog.e(TAG, "create " + adapterClass.getName() + " failed", e);
			return null;
		}
	}
}
