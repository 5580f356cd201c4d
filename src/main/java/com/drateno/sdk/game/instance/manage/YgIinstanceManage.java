package com.drateno.sdk.game.instance.manage;

/**
 * A singleton registered with YgInstanceManage, cleared when the SDK is destroyed.
 */
public interface YgIinstanceManage {
	/**
	 * Drops the singleton, so the next getInstance builds a new one.
	 */
	void destroyInstance();
}
