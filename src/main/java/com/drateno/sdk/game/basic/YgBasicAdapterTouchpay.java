/*
 * Sets up the Unicom TouchPay SDK. During init it reads the cp id, app id, game name, company and
 * phone from the pay config's hint node. It initializes TouchPay once, on the first resume, when
 * SMS pay is supported. On exit it uses TouchPay's dialog and maps confirm or cancel onto the exit
 * listener.
 */
package com.drateno.sdk.game.basic;

import android.app.Activity;
import android.content.Context;

import com.chinagame.billing.GameInfoBean;
import com.chinagame.billing.TouchPay;
import com.drateno.sdk.game.Drateno4GameBasic;

import java.util.Properties;

import org.json.JSONObject;

/**
 * 联通触宝
 */
public class YgBasicAdapterTouchpay extends YgBasicAdapterBase {
	private static final String TAG = "YgBasicAdapterTouchpay";
	private String unicomCpId, unicomAppId,phone,gameName,companyName;
	private boolean isInited;
	
	@Override
	public void init(Context activity) {
		super.init(activity);
		  // Needs the pay config to contain a hint node; keys missing from that node give empty
		  // strings.
		  JSONObject hintInfo = YgAdapterInfoReader.getTipHintInfoJson(); 
		  unicomCpId = hintInfo.optString("Chinaunicon_cpId");
		  unicomAppId = hintInfo.optString("Chinaunicon_appId");
		  gameName=hintInfo.optString("gameName");
		  companyName=hintInfo.optString("company");
		  phone = hintInfo.optString("phone");
	}
	
	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		singleInit(activity);
	}
	
	private void singleInit(Activity activity) {
		if (!isInited) {
			// Set before the support check, so an unsupported channel never tries init again on
			// later resumes.
			isInited = true;
			if (isSupportSmsPay()) {
				// The fields come from init, so init must run before the first onResume.
				TouchPay.initSdk(activity,new GameInfoBean(unicomCpId, unicomAppId,gameName , companyName, phone));
			}
		}
	}

	@Override
	protected void initOtherConfigInfo(Properties properties) {
		super.initOtherConfigInfo(properties);
	}

	
	@Override
	public void exitGame(Activity activity,
			final Drateno4GameBasic.Drateno4GameExitListener exitListener) {
		// Without SMS pay support, the default exit confirm is shown.
		if (isSupportSmsPay()) {
			TouchPay.exit(activity, new TouchPay.ExitCallBack() {
				@Override
				public void onConfirmExit() {
					onGameConfirmExit(exitListener);
				}

				@Override
				public void onCancelExit() {
					onGameCancelExit(exitListener);
				}
			});
		} else {
			super.exitGame(activity, exitListener);
		}
	}
}
