/*
 * Probes once for the SMS pay and community entry classes and keeps both answers in a lazily
 * created singleton. The context given to getInstance goes unused.
 */
package com.drateno.sdk.game;

import android.content.Context;

/**
 * Tells which parts of the SDK this app carries: a part is there when its entry class loads.
 */
public class Yg1FeatureChecker {
	private static Yg1FeatureChecker instance;

	private final boolean isSupportSmsPay;
	private final boolean isSupportCommunity;

	public static Yg1FeatureChecker getInstance(Context context) {
		if (instance == null) {
			// Both probes run here, only on the first call, and the answers never change
			// afterwards.
			instance = new Yg1FeatureChecker();
		}
		return instance;
	}

	private Yg1FeatureChecker() {
		isSupportSmsPay = hasClass("com.drateno.sdk.game.Drateno4GameSmsPay");
		isSupportCommunity = hasClass("com.drateno.sdk.game.Drateno4GameCommunity");
	}

	private static boolean hasClass(String className) {
		try {
			// Loading with initialize false runs none of the probed class's static code. A class
			// left out of the build throws ClassNotFoundException and reads as absent.
			Class.forName(className, false, Yg1FeatureChecker.class.getClassLoader());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public boolean isSupportSmsPay() {
		return isSupportSmsPay;
	}

	public boolean isSupportCommunity() {
		return isSupportCommunity;
	}
}
