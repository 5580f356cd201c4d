// Stand-in for the Uucun AppConnect billing SDK (not the vendor's code): payments answer "not paid" unless a test sets the result.
package com.google.pay;

import android.content.Context;
import java.util.HashMap;

public class AppConnect {
	private static final int NOT_PAID = -1;
	private static AppConnect instance;
	private static boolean payResult;
	private String appKey;
	private String channel;

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void initSdk(String appKey, String channel) {
		this.appKey = appKey;
		this.channel = channel;
	}

	public void pay(String feeId, int amount, int feeType, String secretKey, HashMap<String, String> args, FeeCallBack callBack) {
		callBack.onStart();
		if (payResult) {
			callBack.onSuccess();
		} else {
			callBack.onError(NOT_PAID, "not paid");
		}
	}

	public static void setPayResult(boolean paid) {
		payResult = paid;
	}

	@Override
	public void finalize() {
		instance = null;
	}
}
