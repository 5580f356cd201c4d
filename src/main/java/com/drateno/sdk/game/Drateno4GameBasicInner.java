/*
 * Does the work behind Drateno4GameBasic: lifecycle forwarding to analytics and the channel's
 * basic adapter, exit handling, music state and channel names. It is a lazy singleton registered
 * with YgInstanceManage on creation. destroy tears down the channel and the managed instances,
 * then clears the static reference, so the next getInstance builds and registers a fresh object.
 * When the channel supplies no basic adapter, exit falls back to the plain confirm dialog in
 * GameExitUtil.
 */
package com.drateno.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.chinagame.billing.TouchPay;
import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.channel.YgChannelAdapterFactory;
import com.drateno.sdk.game.instance.manage.YgIinstanceManage;
import com.drateno.sdk.game.instance.manage.YgInstanceManage;
import com.drateno.sdk.game.umeng.YgAnalytics;

public class Drateno4GameBasicInner implements YgIinstanceManage{

	private static Drateno4GameBasicInner instance;
	private static String TAG = "Yodo14GameBasicInner";
	
	private Activity currentActivity;
	
	private Handler mMainHandler;
	
	public static Drateno4GameBasicInner getInstance() {
		if (instance == null) {
			instance = new Drateno4GameBasicInner();
			YgInstanceManage.getInstance().addManage(Drateno4GameBasicInner.class.getName(), instance);
		}
		return instance;
	}
	
	protected static boolean isDestroyed(){
		return instance == null;
	}
	
	private Drateno4GameBasicInner() {
		// Bound to the main looper, so work posted through getMainHandler runs on the UI thread,
		// whichever thread first called getInstance.
		mMainHandler = new Handler(Looper.getMainLooper());
	}
	
	public Handler getMainHandler(){
		return mMainHandler;
	}
	
	public Context getContext(){
		return Drateno4GameApplicaton.getContext();
	}
	
	private void preDestroy() {
	};
	
	public void destroy(Activity activity){
		preDestroy();
		YgChannelAdapterFactory.getInstance().destroyChannel(activity);
		YgInstanceManage.getInstance().destroyInstance();
		// Clearing the static reference makes isDestroyed return true and makes the next
		// getInstance create a new object.
		instance = null;
    }
	
	public void onResume(Activity activity) {
		// The activity is kept after onPause and replaced only by the next onResume, so
		// getCurrentActivity may return a paused activity, or null before the first resume.
		currentActivity = activity;
		YgAnalytics.onResume(activity);
		YgBasicAdapterBase curAdapter = YgChannelAdapterFactory.getInstance().getBasicAdapter(activity);
		if(curAdapter != null){
			curAdapter.onResume(activity);
		}
	}
	
	public Activity getCurrentActivity(){
		return currentActivity;
	}
	
	public void onPause(Activity activity) {
		YgAnalytics.onPause(activity);
		YgBasicAdapterBase curAdapter = YgChannelAdapterFactory.getInstance().getBasicAdapter(activity);
		if(curAdapter != null){
			curAdapter.onPause();
		}
	}

	public void exitGame(final Activity activity, final Drateno4GameBasic.Drateno4GameExitListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				final YgBasicAdapterBase curAdapter = YgChannelAdapterFactory.getInstance().getBasicAdapter(activity);
				if(curAdapter != null){
					
					// On a confirmed exit the wrapper destroys the Drateno4GameBasic instance
					// first and then forwards the answer, so the caller's listener already sees a
					// destroyed SDK.
					Drateno4GameBasic.Drateno4GameExitListener tempListener = new Drateno4GameBasic.Drateno4GameExitListener(){

						@Override
						public void onGameExit(boolean isExit) {
							if(isExit){
								Drateno4GameBasic.getInstance().destroy(activity);
							}
							if(listener != null){
								listener.onGameExit(isExit);
							}
						}};
							
					curAdapter.exitGame(activity, tempListener);
				}else{
					// Fallback path: the caller's listener is passed straight through, so a
					// confirmed exit here destroys nothing. The null title and message select the
					// default texts.
					GameExitUtil.showExitConfirm(activity, null, null, listener);
				}
			}
		});
		
	}
	
	public static boolean isSpecificPayTouchPay;

	public boolean isMusicAvailable() {
		// for TouchPay
				boolean isMusicAvailable = false;
				// True only when isSpecificPayTouchPay is set and TouchPay reports a music state
				// of 10; every other case gives false.
				if (isSpecificPayTouchPay) {
					if (TouchPay.getGameMusicState() == 10) {
						isMusicAvailable = true;
					} else {
						isMusicAvailable = false;
					}
				} else {
					isMusicAvailable = false;
				}

		
		return isMusicAvailable;
	}
	
	/**
	 * An alias that returns the pay channel name, not the publish channel name.
	 */
	public String getChannelName(Context context){
		return getPayChannelName(context);
	}
	
	public String getPayChannelName(Context context){
		return YgChannelAdapterFactory.getInstance().getPayChannelName(context);
	}
	
	public String getPublishChannelName(Context context){
		return YgBuild.getPublishChannelName(context);
	}
	
	public YgBasicAdapterBase getCurBasicAdapter(Context context){
		return YgChannelAdapterFactory.getInstance().getBasicAdapter(context);
	}

	@Override
	public void destroyInstance() {
		instance = null;
	}
	public static class GameExitUtil {
		private static final String EXIT_GAME_TITLE_TEXT_DEFAULT = "游戏退出";
		private static final String EXIT_GAME_MESSAGE_TEXT_DEFAULT = "你确定退出游戏吗？";
		private static final String EXIT_GAME_POSITIVE_BUTTON_TEXT_DEFAULT = "退出";
		private static final String EXIT_GAME_NEGATIVE_BUTTON_TEXT_DEFAULT = "返回";
		/**
		 * 显示退出确认框
		 * 
		 * @param activity
		 * @param title
		 *            游戏退出的标题
		 * @param message
		 *            游戏退出的消息
		 * @param listener
		 *            游戏退出的回调函数
		 */
		public static void showExitConfirm(Activity activity, String title, String message,
				final Drateno4GameBasic.Drateno4GameExitListener listener) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			// The defaults apply only when both title and message are null or empty. If just one
			// is given, the other is set as passed, even if it is null or empty.
			if ((title == null || title.length() == 0) && (message == null
					|| message.length() == 0)) {
				dialog.setTitle(EXIT_GAME_TITLE_TEXT_DEFAULT);
				dialog.setMessage(EXIT_GAME_MESSAGE_TEXT_DEFAULT);
			} else {
				dialog.setTitle(title);
				dialog.setMessage(message);
			}
			dialog.setPositiveButton(EXIT_GAME_POSITIVE_BUTTON_TEXT_DEFAULT,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// A null listener is allowed; the dialog then just closes.
							if (listener != null) {
								listener.onGameExit(true);
							}
						}
					});
			dialog.setNegativeButton(EXIT_GAME_NEGATIVE_BUTTON_TEXT_DEFAULT,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (listener != null) {
								listener.onGameExit(false);
							}
						}
					});
			// Cancelling the dialog instead of pressing a button counts as declining, the same as
			// the negative button.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (listener != null) {
						listener.onGameExit(false);
					}
				}
			});
			dialog.show();
		}
	}
}
