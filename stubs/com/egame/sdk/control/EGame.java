// Stand-in for the China Telecom eGame SDK (not the vendor's code): only records that it was initialised.
package com.egame.sdk.control;

import android.content.Context;

public class EGame {
	private static boolean initialized;

	public static void init(Context context) {
		initialized = true;
	}
}
