package com.drateno.sdk.game.basic;

import android.app.Activity;
import android.content.Context;

import com.drateno.sdk.game.Drateno4GameBasic;

public interface YgIBasicAdapter {
	/**
	 * 初始化
	 * @param activity
	 */
	public void init(Context activity);
	
	
	/**
	 * Activity的 onResume 调用，主要以支持用户按下home键，切换出程序后，
	 * 应用程序能进行初始化，注意这里使用单例模式，初始化只执行一次.
	 * @param activity
	 */
	public void onResume(Activity activity);
	
	/**
	 * Activity的 onPause 调用
	 */
	public void onPause();
	
	/**
	 * Activity的 Destroy 调用，释放相关资源
	 * @param activity
	 */
	public void destroy(Activity activity);
	
	/**
	 * 推出，主要弹出退出框
	 * @param activity
	 * @param exitListener 退出回调监听
	 */
	public void exitGame(Activity activity , Drateno4GameBasic.Drateno4GameExitListener exitListener);
	
}
