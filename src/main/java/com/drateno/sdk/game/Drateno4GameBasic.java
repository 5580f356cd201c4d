package com.drateno.sdk.game;

import android.app.Activity;
import android.content.Context;

/**
 * 游戏的基础信息处理类
 */
public class Drateno4GameBasic {
	private static Drateno4GameBasic instance;
	
	/**
	 * Lazily created and not synchronized; calls are expected on one thread.
	 */
	public static Drateno4GameBasic getInstance() {
		if (instance == null) {
			instance = new Drateno4GameBasic();
		}
		return instance;
	}

	protected static void destroyInstance(){
		instance = null;
	}
	
	/**
	 * Once set by destroy, every forwarding call on this object becomes a no-op or returns an
	 * empty or false value; destroy also clears the static instance, so getInstance gives a fresh
	 * object.
	 */
	private boolean isDestroyed;
	/**
	 * 如果用户是在Activity的onResume()中调的该方法，请传入当前的Activity
	 * 如果用户是在Application的onResume()中调的该方法，请传入null;
	 * 如果只想在游戏的MainActivity中写 Drateno4GameApplicaton.init(getApplication());的话，请传入当前的Activity
	 * @param activity
	 */
	public void onResume(Activity activity){
		if(!isDestroyed){
			Drateno4GameBasicInner.getInstance().onResume(activity);
		}
	}
	
	/**
	 *  如果用户是在Activity的onPause()中调的该方法，请传入当前的Activity
	 *  如果用户是在Application的onPause()中调的该方法，请传入null; 
	 *  如果只想在游戏的MainActivity中写 Drateno4GameApplicaton.init(getApplication());的话，请传入当前的Activity
	 * @param activity
	 */
	public void onPause(Activity activity){
		if(!isDestroyed){
			Drateno4GameBasicInner.getInstance().onPause(activity);
		}
	}

	/**
	 *  如果用户是在Activity的onDestroy中调的该方法，请传入当前的Activity
	 *  如果用户是在Application的onDestroy中调的该方法，请传入null; 
	 *  如果只想在游戏的MainActivity中写 Drateno4GameApplicaton.init(getApplication());的话，请传入当前的Activity
	 * @param activity
	 */
	public void destroy(Activity activity){
		// Guarded so the inner destroy runs at most once per instance even if exit and onDestroy
		// both call it.
		if(!isDestroyed){
			isDestroyed = true;
			Drateno4GameBasicInner.getInstance().destroy(activity);
			destroyInstance();
		}
    }

	public void exitGame(final Activity activity, Drateno4GameExitListener listener) {
		if(!isDestroyed){
			Drateno4GameBasicInner.getInstance().exitGame(activity, listener);
		}
	}


	public interface Drateno4GameExitListener {
		void onGameExit(boolean canExit);
	}

	public boolean isMusicAvailable() {
		if(isDestroyed){
		    return false;
		}else{
			return Drateno4GameBasicInner.getInstance().isMusicAvailable();
		}
	}
	
	public String getPayChannelName(Context context){
		return isDestroyed ? "" : Drateno4GameBasicInner.getInstance().getPayChannelName(context);
	}
	
	public String getPublishChannelName(Context context){
		return isDestroyed ? "" : Drateno4GameBasicInner.getInstance().getPublishChannelName(context);
	}
	
	/**
	 * Reports whether the static instance was cleared, not the isDestroyed field of any object.
	 */
	protected static boolean isDestroyed(){
		return instance == null;
	}
}
