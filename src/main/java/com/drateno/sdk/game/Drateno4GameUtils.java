package com.drateno.sdk.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.share.android.utils.RR;

public class Drateno4GameUtils {

	/**
	 * The splash picture: the drawable drateno_logo; null when the build has none.
	 */
	public static Bitmap createYodo1Splash(Context context) {
		// Without drateno_logo, RR gives 0 and decodeResource returns null rather than throwing.
		return BitmapFactory.decodeResource(context.getResources(), RR.drawable(context, "drateno_logo"));
	}
}
