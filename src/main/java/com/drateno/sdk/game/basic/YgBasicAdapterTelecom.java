/*
 * init starts EGame only when community is supported. SMS.gameStart runs at most once, on the
 * first onResume, and only if SMS pay is supported. destroy always calls SMS.gameExit.
 */
package com.drateno.sdk.game.basic;

import android.app.Activity;
import android.content.Context;

import cn.game189.sms.SMS;

import com.egame.sdk.control.EGame;

/**
 * 电信初始化
 */
public class YgBasicAdapterTelecom extends YgBasicAdapterBase {
	private boolean isInited;
	
	@Override
	public void init(Context activity) {
		super.init(activity);
		if (isSupportCommunity()) {
			EGame.init(activity);
		}
	}
	
	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		singleInit(activity);
	}
	
	private void singleInit(Activity activity) {
		if (!isInited) {
			// Set before the support check, so later resumes never try again.
			isInited = true;
			if (isSupportSmsPay()) {
				SMS.gameStart(activity);
			}
		}
	}
	
	@Override
	public void destroy(Activity activity) {
		super.destroy(activity);
		SMS.gameExit(activity);
	}
}
