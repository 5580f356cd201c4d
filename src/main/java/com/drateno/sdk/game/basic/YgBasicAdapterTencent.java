/*
 * Initializes WebNetInterface once, on the first resume of the activity whose class name matches
 * mainClassName from the basic config. Its SMS callback is routed to the listener given through
 * setSmsPayListener. When SMS pay is supported, each resume also sets the current activity, and
 * destroy releases the interface.
 */
package com.drateno.sdk.game.basic;

import android.app.Activity;
import android.content.Context;

import com.tencent.webnet.WebNetEvent;
import com.tencent.webnet.WebNetInterface;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;
import com.drateno.sdk.game.smspay.YgSmsPayUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯
 */
public class YgBasicAdapterTencent extends YgBasicAdapterBase {

	/**
	 * Must be set before any SMS callback arrives, because SendSMSCB calls it directly.
	 */
	private Drateno4GameSmsPayListener listener;
	private boolean singleInited = false;
	
	@Override
	public void init(Context activity) {
		super.init(activity);
	}

	public void setSmsPayListener(Drateno4GameSmsPayListener listener){
		this.listener = listener;
	}
	
	@Override
	public void destroy(Activity activity) {
		super.destroy(activity);
		if (isSupportSmsPay()) {
			WebNetInterface.Destroy();
		}
	}
	
	public void onResume(Activity activity) {
		super.onResume(activity);
		singleInit(activity);
		if (isSupportSmsPay()) {
			WebNetInterface.SetCurActivity(activity);
		}
	}
	
	private void singleInit(final Activity activity) {
		// Resumes of other activities skip init and leave the flag false, so the first resume of
		// the main activity still initializes.
		if (!singleInited && isMainActivity(activity)) {
			singleInited = true;
			WebNetInterface.Init(activity,new WebNetEvent() {

				@Deprecated
				@Override
				public boolean SyncMicBlogCB(int arg0, String arg1) {
					return false;
				}

				@Override
				public boolean SendSMSCB(int ret, String extraInfo) {
					String productId = null;
					boolean repeated = false;
					try {
						JSONObject json = new JSONObject(extraInfo);
						// If extraInfo does not parse, productId stays null and repeated stays
						// false.
						if (json != null) {
							productId = json.optString("arg1_string");
							repeated = json.optBoolean("arg2_boolean");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					switch (ret) {
					// Only result code 1040 counts as success; every other code reports failure.
					case 1040:
						listener.onSuccess();
						// Only non-repeatable products are recorded as paid; when arg2_boolean is
						// true, the paid state is left alone.
						if (!repeated) {
							YgSmsPayUtils.setPaid(activity, productId);
						}
						break;
					default:
						listener.onFailed();
						break;
					}
					return true;
				}
			});
		}
	}
	
	private boolean isMainActivity(Activity activity) {
		// False when mainClassName is missing from the config, and then init never happens.
		return activity != null && mMainClassName != null && activity.getClass().getName().equals(mMainClassName);
	}
}
