/*
 * Process-wide registry of YgIinstanceManage objects keyed by class name, held in a lazily created
 * singleton. Adding under an existing name replaces the earlier entry, and null names or managers
 * are ignored. destroyInstance asks each registered manager to destroy itself, empties and drops
 * the map, and clears the singleton. The next getInstance therefore starts with an empty registry.
 */
package com.drateno.sdk.game.instance.manage;

import com.share.android.utils.YLog;

import java.util.concurrent.ConcurrentHashMap;

public class YgInstanceManage {
	private static final String		TAG			= "YgInstanceManage";
	
	private ConcurrentHashMap<String, YgIinstanceManage> mManageList = new ConcurrentHashMap<String, YgIinstanceManage>();
	
	private static YgInstanceManage instance = null;
	
	public static YgInstanceManage getInstance() {
		if(null == instance) {
			instance = new YgInstanceManage();
		}
		
		return instance;
	}
	
	private YgInstanceManage() {
		
	}
	
	public void addManage(String className, YgIinstanceManage manage) {
		// The map is null after destroyManages, so a caller still holding the old instance gets
		// silent no-ops here and null from getManage.
		if(null == mManageList || null == className || null == manage) {
			return;
		}
		
		mManageList.put(className, manage);
	}
	
	public YgIinstanceManage getManage(String className) {
		if(null == mManageList || null == className) {
			return null;
		}		
		
		return mManageList.get(className);
	}
	
	private void destroyManages() {
		YLog.i(TAG, "start destroyManages ");

		if (null != mManageList) {
			YgIinstanceManage manage = null;

			int len = mManageList.size();
			// Works on an array copy of the values so the map can be cleared after the loop.
			YgIinstanceManage[] array = new YgIinstanceManage[len];
			mManageList.values().toArray(array);
			for (int i = 0; i < len; i++) {
				manage = array[i];
				
				if (null != manage) {
					manage.destroyInstance();
				}
			}

			mManageList.clear();
			mManageList = null;
		}
	}

	public void destroyInstance() {
		destroyManages();
		instance = null;		
	}
}
