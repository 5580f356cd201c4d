// Stand-in for the Tom PK game hall SDK (not the vendor's code): tracks a game started from the hall; payments answer "not paid" unless a test sets the result.
package com.tom.pkgame.apis;

import android.app.Activity;

public class Apis {
	private static Apis instance;
	private static boolean payResult;
	private final GamehallService gamehallService = new GamehallService();
	private CpInvokeOnGameEnd cpInvokeOnGameEnd;

	public static Apis getInstance() {
		if (instance == null) {
			instance = new Apis();
		}
		return instance;
	}

	public GamehallService getGamehallService() {
		return gamehallService;
	}

	public CpInvokeOnGameEnd getCpInvokeOnGameEnd() {
		CpInvokeOnGameEnd result = cpInvokeOnGameEnd;
		cpInvokeOnGameEnd = null;
		return result;
	}

	public static void payUI(Activity activity, int totalFee, String title, String message, OnPayFinish onPayFinish, int feeId) {
		onPayFinish.onPayFinish(payResult);
	}

	public static void setPayResult(boolean paid) {
		payResult = paid;
	}

	public static class GamehallService {
		public void startSingleGame(Activity activity) {
			getInstance().cpInvokeOnGameEnd = new CpInvokeOnGameEnd();
		}
	}
}
