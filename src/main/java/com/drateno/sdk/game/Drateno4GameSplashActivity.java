/*
 * Acts as the launch screen. onCreate makes the window full-screen with a black RelativeLayout,
 * tears down any live Drateno4GameBasic and Drateno4GameBasicInner state, builds the ShowListener
 * and Handler, then enters startLoop. startLoop moves curShowIndex forward before acting, and
 * every step is gated by booleans read from a per-channel raw properties file. The logo helpers
 * end by asking ShowListener for a delayed what_go_run message, whose handler calls startLoop
 * again to reach the next step. The last step starts the configured game activity and finishes
 * this one. The touch-pay channel logo step instead hands off to an external launcher and
 * schedules nothing. Back presses are swallowed throughout.
 */
package com.drateno.sdk.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.share.android.utils.RR;
import com.share.android.utils.YLog;
import com.share.utils.PropertiesUtils;
import com.drateno.sdk.game.channel.YgChannelAdapterFactory;
import com.drateno.sdk.game.channel.YgIChannelConst;

import java.util.Properties;

/**
 * Splash sequence driven by curShowIndex. Step 0 shows the channel logo, step 1 shows the Drateno
 * logo, and step 2 launches mainClassName. Each step is skipped when disabled in the per-channel
 * config.
 */
public class Drateno4GameSplashActivity extends Activity {
	
	private static final String TAG = "Yodo14GameSplashActivity";
	private static final int what_go_run =0;
	private static final int what_show_channel_logo = 1;
	private static final int what_show_drateno_logo = 2;
	
	private static final int show_index_show_channel_logo =0;//先显示渠道logo
	private static final int show_index_show_drateno_logo =1;//再显示游爱logo
	private static final int show_index_go_mainactivity =2;//游戏特有的splash activity
	
	private Handler myHandler;
	/**
	 * The index is always advanced before its step runs, so a what_go_run arriving later in
	 * startLoop lands on the next step.
	 */
	private int curShowIndex = 0;
	private RelativeLayout layout;
	/**
	 * Set by a subclass constructor, so it is already fixed when onCreate reads it.
	 */
	protected boolean isFromTouchPay = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏显示
		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		layout.setBackgroundColor(Color.BLACK);
		this.layout = layout;
		setContentView(layout);
		
		// Any SDK singletons still alive from an earlier run are torn down before the splash
		// starts.
		if(!Drateno4GameBasic.isDestroyed()){
			Drateno4GameBasic.destroyInstance();
		}
		if(!Drateno4GameBasicInner.isDestroyed()){
			Drateno4GameBasicInner.getInstance().destroy(this);
		}
		
		// Must run before startLoop, because the first logo step uses showListener and myHandler.
		init();
		
		//游爱渠道启动activity
		if(isFromTouchPay){
			// Touch-pay launches start at the Drateno logo step and never show the channel logo.
			curShowIndex = show_index_show_drateno_logo;
		}
		
		startLoop();
		
	}
	
	private void init(){
		// Hold times before the next step: 1600 ms after the Drateno logo (2600 ms in touch-pay
		// mode) and 1300 ms after a channel logo.
		showListener = new ShowListener() {
			@Override
			public void showYodo1LogoFinish() {
				if(isFromTouchPay){//游爱渠道启动activity
					myHandler.sendEmptyMessageDelayed(what_go_run, 2600);
				}else{
					myHandler.sendEmptyMessageDelayed(what_go_run, 1600);
				}
			}
			
			@Override
			public void showChannelLogoFinish() {
				myHandler.sendEmptyMessageDelayed(what_go_run, 1300);
			}
		};
		
		
		createHandler();
	}

	
	private void startLoop(){
		// The config is re-read from the raw resource on every pass. If it is missing, nothing
		// further is scheduled and the screen stays as it is.
		ConfigInfo config = getConfigInfo();
		if(config != null){
			// Trace with showChannelLogo=false and showYodo1Logo=true: index 0 becomes 1 and
			// recurses; 1 becomes 2 and shows the logo; 1600 ms later what_go_run re-enters with
			// 2, which becomes 3 and opens the game.
			if(curShowIndex == show_index_show_channel_logo){
				curShowIndex++;
				if(config.showChannelLogo){
					showChannelLogo();
				}else{
					startLoop();
				}
			}else if(curShowIndex == show_index_show_drateno_logo){
				curShowIndex++;
				if(config.showYodo1Logo){
					showYodo1Logo();
				}else{
					startLoop();
				}
			}else{
				// Any index of 2 or more leads here.
				curShowIndex++;
				goMainActivity();
			}
		}
	}
	
	private void createHandler(){
		myHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				// what_go_run is the only message acted on; anything else is ignored.
				case what_go_run:
					startLoop();
					break;
				default:
					break;
				}
			}
		};
	}
	
	//配置文件示例：mainClassName的内容：com.drateno.sample.gamesdk.MainActivity
	class ConfigInfo{
		String mainClassName;
		boolean showYodo1Logo;
		boolean showChannelLogo;
	}
	
	/**
	 * The config is read again here. The target is started by class name within this package
	 * context, then the splash finishes. With no class name, the failure is only logged and the
	 * splash stays open.
	 */
	private void goMainActivity(){
		ConfigInfo config = getConfigInfo();
		if(config != null ){
			String mainClassName = config.mainClassName;
			if(mainClassName != null && mainClassName.length() > 0){
				Intent intent = new Intent();
				intent.setClassName(this, mainClassName);
				startActivity(intent);
				finish();
				
				clearAnimation();
				return;
			}
			YLog.e(TAG,"mainClassName" + "====" + mainClassName);
		}
		
		YLog.e(TAG,"goMainActivity failed");
	}

	
	private void clearAnimation(){
		// The older string SDK field is parsed as an int. overridePendingTransition(0, 0) removes
		// the switch animation and is applied only from level 5 up.
		if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
			overridePendingTransition(0, 0);
		} else {
			YLog.w(TAG,"device os version level < 5,do not clear activity transition animation");
		}
	}	
	
	private void showChannelLogo(){
		int specifyId = YgChannelAdapterFactory.getInstance().getPayChannelId();
		// Specific pay channels take the channel name from Drateno4GameBasic; others use the
		// publish channel name from YgBuild.
		if(YgChannelAdapterFactory.getInstance().isSpecificPayChannelId()){
			// Touchpay hands off to an external launcher activity, and tom uses the scaled "tom"
			// logo. Other specific channels use the drawable named after the pay channel.
			if(YgIChannelConst.CHANNEL_ID_touchpay == specifyId){
				Drateno4GameBasicInner.isSpecificPayTouchPay = true;
				showChannelLogoTouchPay();
			}else if(YgIChannelConst.CHANNEL_ID_tom == specifyId){
				showChannelLogoTom();
			}else{
				//注意：渠道logo必须以yodo1_4_game_logo_[渠道名]的形式存在于res/drawable目录下
				String channelName = Drateno4GameBasic.getInstance().getPayChannelName(this);
				showChannelLogoByName(channelName);
			}
		}else{
			//注意：渠道logo必须以yodo1_4_game_logo_[渠道名]的形式存在于res/drawable目录下
			String channelName = YgBuild.getPublishChannelName(this);
			showChannelLogoByName(channelName);
		}
	}
	
	private void showChannelLogoByName(String channelName){
		//注意：渠道logo必须以yodo1_4_game_logo_[渠道名]的形式存在于res/drawable目录下
		layout.setBackgroundColor(Color.WHITE);
		ImageView imageview = new ImageView(this);
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		imageview.setLayoutParams(params);
		imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		// The drawable is looked up by this name through RR, and the id is logged before use.
		String logoName = "drateno_4_game_logo_" + channelName;
		int resId = RR.drawable(this,logoName);
		YLog.i(TAG, "logoName===" + logoName + ",resId===" + resId);
		imageview.setImageResource(resId);
		layout.addView(imageview);
		
		showListener.showChannelLogoFinish();
	}
	
	private void showYodo1Logo(){
		// A new full-size layout is stacked on top of the activity's root layout, over any channel
		// logo already added.
		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		
		//替换首页背景
		String publishChannelName = YgBuild.getPublishChannelName(this);
		// A per-channel drawable, if present, replaces the generated Drateno splash. A resId of 0
		// means it was not found.
		String bgName = "yodo1_4_game_logo_replaceyodo1_" + publishChannelName;
		int resId = RR.drawable(this,bgName);
		if(resId > 0){
			layout.setBackgroundResource(resId);
		}else{
			// With no replacement drawable, the background is a bitmap generated at run time by
			// Drateno4GameUtils.createYodo1Splash.
			layout.setBackgroundDrawable(new BitmapDrawable(Drateno4GameUtils.createYodo1Splash(this)));	
		}
		
		this.layout.addView(layout);
		
		showListener.showYodo1LogoFinish();
	}
	
	private void showChannelLogoTom(){
		DisplayMetrics dm = getResources().getDisplayMetrics();
		double screenWidth = dm.widthPixels;
		double screenHeight = dm.heightPixels;
		Bitmap image = ((BitmapDrawable) this.getResources().getDrawable(RR.drawable(Drateno4GameSplashActivity.this, "drateno_4_game_logo_tom"))).getBitmap();
		double imageWidth = image.getWidth();
		double imageHeight = image.getHeight();
		
		// The logo is scaled to cover the screen with its aspect ratio kept. For example, a
		// 1080x1920 screen (0.5625) and a 500x500 image (1.0) take the else branch, giving
		// 1920x1920, which is then centred and cropped at the sides.
		double screenHW = screenWidth / screenHeight;
		double imageHW = imageWidth / imageHeight;
		//按比例缩放图片，使其铺满屏幕的一边
		if (screenHW > imageHW)
		{
			imageHeight = screenWidth * (imageHeight / imageWidth);
			imageWidth = screenWidth;
		}
		else
		{
			imageWidth = screenHeight * (imageWidth / imageHeight);
			imageHeight = screenHeight;
		}
		// The double sizes are truncated to int, and scaling uses no filtering.
		image = Bitmap.createScaledBitmap(image, (int)imageWidth, (int)imageHeight, false);
		
		ImageView imageview = new ImageView(this);
		imageview.setImageBitmap(image);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageview.setScaleType(ImageView.ScaleType.CENTER);
		imageview.setLayoutParams(params);
		
		layout.addView(imageview);
		
		showListener.showChannelLogoFinish();
	}
	
	private void showChannelLogoTouchPay(){ 
		// Advancing the index means any later startLoop would skip the Drateno logo. The activity
		// finishes here without posting a delay.
		curShowIndex++;//跳过后续显示步骤
		// The external launcher is started by class name, and no what_go_run is posted, so this
		// activity's sequence ends here.
		Intent intent = new Intent();
		intent.setClassName(this,
				"com.chinagame.billing.GameLauncherActivity");
		startActivity(intent);
		finish();
	}
	
	private void destroyCmcc(){
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes a pending what_go_run so startLoop can't run after the activity is gone.
		myHandler.removeCallbacksAndMessages(null);
		destroyCmcc();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		YLog.i(TAG, "Drateno4GameSplashActivity onResume");
		// Forwards resume to the Drateno4GameBasic instance created after onCreate's teardown.
		Drateno4GameBasic.getInstance().onResume(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if (keyCode == KeyEvent.KEYCODE_BACK) { //拦截返回按钮事件
			 // Consuming Back keeps the user from leaving the splash before it hands off.
			 return true;
		 } 
		 return super.onKeyDown(keyCode, event);
	}
	
	private Properties getBasicConfig(){
		String channelName = YgBuild.getPublishChannelName(this);
		// Config is read from the raw resource drateno_4_game_basic_config_<publish channel>.
		// Without it, getConfigInfo returns null.
		int resId = RR.raw(this,"drateno_4_game_basic_config_" + channelName);
		if(resId > 0){
			// Returns the parsed properties; the raw file name is keyed by the publish channel
			// name.
			return PropertiesUtils.getPropertiesFromRaw(this, resId);
		}
		
		YLog.e(TAG,"basic config is null");
		return null;
	}
	
	private ConfigInfo getConfigInfo(){
		Properties basicConfig = getBasicConfig();
		if(basicConfig != null){
			String mainClassName = basicConfig.getProperty("mainClassName");
			String showChannelLogo = basicConfig.getProperty("showChannelLogo");
			String showYodo1Logo = basicConfig.getProperty("showYodo1Logo");
			ConfigInfo config = new ConfigInfo();
			config.mainClassName = mainClassName;
			// Boolean.parseBoolean is true only for "true" in any letter case. A missing key
			// (null) or a value such as "yes" yields false, which skips that step.
			config.showChannelLogo = Boolean.parseBoolean(showChannelLogo);
			config.showYodo1Logo = Boolean.parseBoolean(showYodo1Logo);
			return config;
		}
		return null;
	}

	/**
	 * Assigned in init before startLoop, and called by the logo helpers to schedule the next step.
	 */
	private ShowListener showListener;
	interface ShowListener{
		public void showYodo1LogoFinish();
		
		public void showChannelLogoFinish();
	}
}
