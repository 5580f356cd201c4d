/*
 * Holds the process-wide Context for the SDK; onCreate calls init on itself to store it.
 */
package com.drateno.sdk.game;

import android.app.Application;
import android.content.Context;

import com.share.android.utils.YLog;

/**
 * 如果需要用到关于游戏的相关功能，请在應用程式的Application實現類初始化该类
 */
public class Drateno4GameApplicaton extends Application {
	private static final String TAG = "Yodo14GameApplicaton";

	private static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		YLog.i(TAG, "Drateno4GameApplicaton onCreate");
		init(Drateno4GameApplicaton.this);
	}
	
	/**
	 * 必须在Application的onCreate方法中初始化
	 * 
	 * @param application
	 */
	public static void init(Application application) {
		// A null application is only logged, and mContext keeps its earlier value, which may be
		// null.
		if (application == null) {
			YLog.e(TAG, "Drateno4GameApplicaton init fail,application can't be null ");
			return;
		}
		// 重置Yodo14GameBasic实例
		Drateno4GameBasic.destroyInstance();
		mContext = application;
	}
	
	public static Context getContext() {
		// Logs but still returns null, so callers must cope with a null context.
		if (mContext == null) {
			YLog.e(TAG, "context is null,Please call init method in your application ");
		}
		return mContext;
	}
}
