// Stand-in for the Facebook Android SDK (not the vendor's code): an error from a sign-in or share dialog.
package com.facebook.android;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
