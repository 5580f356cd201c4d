package com.drateno.sdk.game;

/**
 * 开屏显示Activity 
 * 带触屏付的版本
 * 包名：游爱游戏包名
 * Activity:com.drateno.sdk.game.Drateno4GameLogoActivity
 * 注意：需要在android manifest文件里配置该Activity
 *
 */
public class Drateno4GameLogoActivity extends Drateno4GameSplashActivity {
	
	/**
	 * Starting as touch-pay makes the splash skip the channel-logo step and hold the Drateno logo
	 * for 2600 ms instead of 1600 ms.
	 */
	public Drateno4GameLogoActivity(){
		super.isFromTouchPay = true;
	}

}
