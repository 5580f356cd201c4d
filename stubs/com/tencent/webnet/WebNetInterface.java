// Stand-in for the Tencent billing SDK (not the vendor's code): billing answers "not paid" unless a test sets the result.
package com.tencent.webnet;

import android.app.Activity;

public class WebNetInterface {
	private static final int SMS_OK = 1040;
	private static final int SMS_FAILED = 1041;
	private static WebNetEvent event;
	private static Activity curActivity;
	private static boolean payResult;

	public static void Init(Activity activity, WebNetEvent event) {
		WebNetInterface.event = event;
	}

	public static void SetCurActivity(Activity activity) {
		curActivity = activity;
	}

	public static void Destroy() {
		event = null;
		curActivity = null;
	}

	public static PreSMSReturn PreSMSBillingPoint(int point) {
		return new PreSMSReturn("billing point " + point);
	}

	public static void SMSBillingPoint(int point, String extra) {
		event.SendSMSCB(payResult ? SMS_OK : SMS_FAILED, extra);
	}

	public static void setPayResult(boolean paid) {
		payResult = paid;
	}
}
