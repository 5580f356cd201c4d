package com.drateno.sdk.game.basic;

import com.tom.pkgame.apis.Apis;
import com.tom.pkgame.apis.CpInvokeOnGameEnd;

/**
 * Tom PK game hall. A game started from the hall gets one CpInvokeOnGameEnd, through which its
 * score goes back; it is taken on first use and kept until clearInvoke.
 */
public class YgBasicAdapterTom extends YgBasicAdapterBase {

	private CpInvokeOnGameEnd mCpInvokeOnGameEnd;

	/**
	 * Null when no game was started from the hall.
	 */
	public CpInvokeOnGameEnd getCpInvokeOnGameEnd() {
		// Cached once found; while Apis gives null, each call asks again.
		if (mCpInvokeOnGameEnd == null) {
			mCpInvokeOnGameEnd = Apis.getInstance().getCpInvokeOnGameEnd();
		}
		return mCpInvokeOnGameEnd;
	}

	/**
	 * The next get then asks Apis afresh.
	 */
	public void clearInvoke() {
		mCpInvokeOnGameEnd = null;
	}
}
