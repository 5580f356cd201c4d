// Stand-in for the China Telecom SMS SDK (not the vendor's code): fees answer "not paid" unless a test sets the result.
package cn.game189.sms;

import android.app.Activity;
import java.util.HashSet;
import java.util.Set;

public class SMS {
	private static final int NOT_PAID = 1;
	private static final Set<String> paidFees = new HashSet<String>();
	private static boolean started;
	private static boolean payResult;

	public static void gameStart(Activity activity) {
		started = true;
	}

	public static void gameExit(Activity activity) {
		started = false;
	}

	public static boolean checkFee(String feeName, Activity activity, SMSListener listener, String feeId, String tipMessage, String resultMessage, boolean hideUI) {
		if (paidFees.contains(feeName)) {
			return true;
		}
		if (payResult) {
			paidFees.add(feeName);
			listener.smsOK(feeName);
		} else {
			listener.smsFail(feeName, NOT_PAID);
		}
		return false;
	}

	public static void setPayResult(boolean paid) {
		payResult = paid;
	}
}
