/*
 * Base for channel adapters. init caches two feature flags, then loads a properties file named
 * after the publish channel for the exit-dialog text and the main activity class name. It then
 * passes those Properties to initOtherConfigInfo so subclasses can read their own keys. Subclasses
 * call super.init first, so those fields are filled before their own SDK setup. The lifecycle
 * methods do nothing here, and exitGame shows a shared confirm dialog with the loaded text.
 */
package com.drateno.sdk.game.basic;

import android.app.Activity;
import android.content.Context;

import com.share.android.utils.RR;
import com.share.android.utils.YLog;
import com.share.utils.PropertiesUtils;
import com.drateno.sdk.game.Yg1FeatureChecker;
import com.drateno.sdk.game.YgBuild;
import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.Drateno4GameBasicInner;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

public abstract class YgBasicAdapterBase implements YgIBasicAdapter {
	private static final String BASIC_CONFIG_FILE_NAME_PREFIX = "drateno_4_game_basic_config_";
	private static final String EXIT_GAME_TITLE_KEY = "exitTitle";
	private static final String EXIT_GAME_MESSAGE_KEY = "exitMessage";
	private static final String TAG = "YgBasicAdapterBase";

	protected String mMainClassName;
	protected String mExitTitle, mExitMessage;
	protected String mConfigFileName;
	/**
	 * Filled in init and read through the protected getters; both are false until init runs.
	 */
	private boolean isSupportSmsPay, isSupportCommunity;
	/**
	 * Only subclasses set this to true, while an asynchronous SDK init is running.
	 */
	protected boolean isIniting =false;
	
	
	
	@Override
	public void init(Context activity) {
		initFeatureChecker(activity);
		initExitText(activity);
	}
	
	protected void initFeatureChecker(Context activity) {
		isSupportSmsPay = Yg1FeatureChecker.getInstance(activity).isSupportSmsPay();
		isSupportCommunity = Yg1FeatureChecker.getInstance(activity).isSupportCommunity();
	}
	
	protected void initExitText(Context activity) {
		// The file name depends only on the publish channel. For example, "abc" gives
		// "drateno_4_game_basic_config_abc".
		mConfigFileName = BASIC_CONFIG_FILE_NAME_PREFIX+YgBuild.getPublishChannelName(activity); //各渠道自定义的配置文件，文件名字由<drateno_4_game_basic_config_渠道名字>组成
		Properties properties = PropertiesUtils.getPropertiesFromRaw(activity,RR.raw(activity,mConfigFileName));
		if (properties != null) {
			try {
				mMainClassName = properties.getProperty("mainClassName");
				String exitTitle = properties.getProperty(EXIT_GAME_TITLE_KEY, "");
				String exitMessage = properties.getProperty(EXIT_GAME_MESSAGE_KEY, "");
				// Turns each char back into one byte and decodes the bytes as UTF-8, so non-Latin
				// text survives when the file's UTF-8 bytes were read one char per byte.
				mExitTitle = new String(exitTitle.getBytes("ISO-8859-1"),"utf-8");
				mExitMessage =	new String(exitMessage.getBytes("ISO-8859-1"),"utf-8");
				// The hook runs only when the file is found; otherwise the subclass fields it
				// would set stay null.
				initOtherConfigInfo(properties);//由继承类的各个渠道去设置，让父类可通用化
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			YLog.w(TAG, "config file "+mConfigFileName+" not find, use default value ");
		}
	}
	
	protected void initOtherConfigInfo(Properties properties) {}
	
	protected boolean isSupportSmsPay() {
		return isSupportSmsPay;
	}
	
	protected boolean isSupportCommunity() {
		return isSupportCommunity;
	}

    /**
     * The listener gets true on confirm and false on cancel (see onGameCancelExit); a null
     * listener is ignored.
     */
    protected void onGameConfirmExit(Drateno4GameBasic.Drateno4GameExitListener listener) {
        if (listener != null) {
            listener.onGameExit(true);
        }
    }

    protected void onGameCancelExit(Drateno4GameBasic.Drateno4GameExitListener listener) {
        if (listener != null) {
            listener.onGameExit(false);
        }
    }
	
	@Override
	public void onResume(Activity activity) {}

	@Override
	public void destroy(Activity activity) {}
	
	@Override
	public void onPause() {}

	@Override
	public void exitGame(Activity activity, Drateno4GameBasic.Drateno4GameExitListener exitListener) {
		// Title and message are null if the basic config file was not found.
		Drateno4GameBasicInner.GameExitUtil.showExitConfirm(activity, mExitTitle, mExitMessage, exitListener);
	}
	
	public boolean isIniting() {
		return isIniting;
	}
}
