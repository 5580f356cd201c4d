/*
 * SMS payment adapter for the telecom channel's SMS library. The constructor reads the result
 * message from the hint section of the SMS pay config. pay looks up the product, builds a fee
 * name, optionally shows a background dialog, and hands everything to SMS.checkFee. The checkFee
 * listener callbacks close that dialog and forward success, failure or cancel to the caller's
 * listener. showConfirmTip skips the dialog and answers directly from the purchase record.
 */
package com.drateno.sdk.game.smspay;

import android.app.Activity;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.share.android.utils.RR;
import com.share.android.utils.YLog;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;
import com.drateno.sdk.game.basic.YgAdapterInfoReader;
import com.drateno.sdk.game.ui.YgTelecomBgDialog;

import org.json.JSONObject;

public class YgSmsPayAdapterTelecom extends YgSmsPayAdapterBase {
	private static final String TAG = "YgSmsPayAdapterTelecom";
	private static final String FEENAME_PREFIX = "telecom_feename_";	
	
	public static String CONFIG_KEY_HINT = "hint";
	public static String CONFIG_KEY_TITLE = "title";
	public static String CONFIG_KEY_MESSAGE = "message";
	public static String CONFIG_KEY_RESULT = "result";
	
	private String resultMessage;
	
	public YgSmsPayAdapterTelecom() {
		JSONObject configJsonObject = getSmsPayConfig();
		if (configJsonObject != null) {
			JSONObject hintJsonObject = configJsonObject.optJSONObject(
                    YgAdapterInfoReader.getTipHintKey());
			if (hintJsonObject != null) {
				// Passed as the result text to checkFee on every pay call; a missing value is
				// logged but does not stop payment.
				resultMessage = hintJsonObject.optString("resultMessage");
			}
			if(resultMessage == null || resultMessage.length() < 1) {
				YLog.e(TAG, "resultMessage is null");
			}
		}
	}
		
	@Override
	public void pay(Activity currentActivity, String productId,
			final Drateno4GameSmsPayListener smsPayListener) {
		YLog.i(TAG, "pay productId=" + productId);
		//校验productID的合法性
		JSONObject jsonObj = getProductInfo(productId);
		
		if (null != jsonObj) { 
			YLog.i(TAG , "jsonObj == " + jsonObj.toString());
			
			String feeId = jsonObj.optString(YgAdapterInfoReader.getProductFeeIdKey());
			// A missing fee id or tip message is only logged; pay still goes on with the empty
			// values.
			if (null == feeId || feeId.length() < 1) {
				YLog.e(TAG, "feeId is null");
			}
		
			boolean isRepeated = jsonObj.optBoolean(YgAdapterInfoReader.getProductIsRepeatedKey());
		
			String tipMessage = jsonObj.optString(YgAdapterInfoReader.getTipMessageKey());
			if(tipMessage == null || tipMessage.length() < 1) {
				YLog.e(TAG, "tipMessage is null");
			}
			
			String feeName = null;
			// A one-time product reuses its fee id as the fee name. A repeatable one gets
			// telecom_feename_ followed by the current millisecond count, so repeat purchases get
			// distinct names.
			if (!isRepeated) {
				feeName = feeId;
			} else {
				//多次付费的
				feeName = FEENAME_PREFIX + System.currentTimeMillis();
			}

			YgTelecomBgDialog tmpDialog = null;
			// The background dialog is shown only when the drawable lookup returns a positive id;
			// otherwise bgDialog stays null and closing it does nothing.
			int bgId = RR.drawable(currentActivity, "drateno_4_game_telecom_pay_bg");	
			if (bgId > 0 ) {
				tmpDialog =	new YgTelecomBgDialog(currentActivity);
				tmpDialog.setCanceledOnTouchOutside(true);
				tmpDialog.show();
			}
			// Final copy so the anonymous listener can close the same dialog.
			final YgTelecomBgDialog bgDialog = tmpDialog;
			
			boolean isPaid = SMS.checkFee(feeName, currentActivity, new SMSListener() {			
				@Override
				public void smsOK(String arg0) {
					closePayBgDialog(bgDialog);
					if (smsPayListener != null) {
						smsPayListener.onSuccess();
					}
				}
				
				@Override
				public void smsFail(String arg0, int arg1) {
					closePayBgDialog(bgDialog);
					if (smsPayListener != null) {
						smsPayListener.onFailed();
					}
				}
				
				@Override
				public void smsCancel(String arg0, int arg1) {
					closePayBgDialog(bgDialog);
					if (smsPayListener != null) {
						smsPayListener.onCanceled();
					}
				}
			}, feeId, tipMessage, resultMessage, false);
			
			//checkFee为true的话，则支付成功
			if (isPaid) {
				// On this path the background is closed and success reported at once, without
				// waiting for a listener callback.
				closePayBgDialog(tmpDialog);
				YLog.i(TAG, "telecom is paid");
				if (smsPayListener != null) {
					smsPayListener.onSuccess();
				}
			} 
		}
		else { // productId不存在
			// An unknown product is logged and reported as failed.
			YLog.e(TAG, "productId " + productId + " is not exist ");
			if (smsPayListener != null) {
				smsPayListener.onFailed();
			}
		}
	}
	
	@Override
	public void showConfirmTip(Activity currentActivity, String productId,
			YgIConfirmPayListener listener) {
		// Unlike the base class, no dialog is shown: the answer is true when the product has no
		// purchase record and false otherwise, and a null listener is allowed.
		if (canAlertConfirmDialog(currentActivity, productId)) {
			if (listener != null) {
				listener.onResult(true);
			}
		} else {
			if (listener != null) {
				listener.onResult(false);
			}
		}
	}
		
	private void closePayBgDialog(YgTelecomBgDialog dialog){		
		try {
			// Dismiss errors are ignored, so a callback that closes a dialog whose window is
			// already gone cannot throw.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}catch (Exception e) { }
	}
}
