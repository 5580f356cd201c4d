package com.share.android.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class UIUtils {

	/**
	 * Builds, but does not show, a dialog with the message and one button that closes it; a null
	 * title leaves the dialog without one.
	 */
	public static AlertDialog buildResultDialog(Activity activity, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (title != null) {
			builder.setTitle(title);
		}
		builder.setMessage(message);
		// A null listener is enough, because the positive button dismisses the dialog by itself.
		builder.setPositiveButton("确定", null);
		return builder.create();
	}
}
