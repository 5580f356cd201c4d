package com.share.android.utils;

import android.content.Context;

/**
 * Looks resources up by name, so the SDK needs no R class of the game; 0 when there is none.
 */
public class RR {

	public static int drawable(Context context, String name) {
		return id(context, name, "drawable");
	}

	public static int raw(Context context, String name) {
		return id(context, name, "raw");
	}

	private static int id(Context context, String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists in the app's
		// package.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
