// Stand-in for the Tom PK game hall SDK (not the vendor's code): keeps the last score a hall game submitted.
package com.tom.pkgame.apis;

import android.app.Activity;

public class CpInvokeOnGameEnd {
	private int lastScore;

	public void submitScore(Activity activity, int score, String extra) {
		lastScore = score;
	}
}
