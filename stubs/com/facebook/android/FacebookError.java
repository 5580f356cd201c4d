// Stand-in for the Facebook Android SDK (not the vendor's code): an error reported by the service.
package com.facebook.android;

public class FacebookError extends RuntimeException {
	private int errorCode;

	public FacebookError(String message) {
		super(message);
	}

	public int getErrorCode() {
		return errorCode;
	}
}
