package com.drateno.sdk.game;

/**
 * Result of one Drateno4GameSmsPay.startPay: exactly one of these is called.
 */
public interface Drateno4GameSmsPayListener {
	/**
	 * Any one of the three callbacks ends that startPay, so a listener has to handle all three.
	 */
	void onSuccess();

	void onFailed();

	void onCanceled();
}
