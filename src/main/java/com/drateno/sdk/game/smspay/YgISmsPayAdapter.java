package com.drateno.sdk.game.smspay;

import android.app.Activity;

import com.drateno.sdk.game.Drateno4GameSmsPayListener;

/**
 * One channel's SMS pay, in the order Drateno4GameSmsPay runs it: onPrePay, showConfirmTip, pay,
 * and onPayFinish once the result is known.
 */
public interface YgISmsPayAdapter {
	YgSmsPayPrePayResult onPrePay(Activity currentActivity, String productId, Drateno4GameSmsPayListener smsPayListener);

	void showConfirmTip(Activity currentActivity, String productId, YgSmsPayAdapterBase.YgIConfirmPayListener listener);

	void pay(Activity currentActivity, String productId, Drateno4GameSmsPayListener smsPayListener);

	/**
	 * productId matches the one given to onPrePay and pay for the same purchase.
	 */
	void onPayFinish(String productId);
}
