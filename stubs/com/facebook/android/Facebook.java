// Stand-in for the Facebook Android SDK (not the vendor's code): no session and no network; every dialog and request answers with an error.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.io.IOException;

public class Facebook {
	public static final int FORCE_DIALOG_AUTH = -1;

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	/**
	 * This stub always returns false, even after setAccessToken. The Facebook SDK returns true
	 * while a token is set and its expiry is zero or still in the future.
	 */
	public boolean isSessionValid() {
		return false;
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		authorize(activity, permissions, FORCE_DIALOG_AUTH, listener);
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		listener.onError(new DialogError("sign-in is not available"));
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public boolean extendAccessTokenIfNeeded(Context context, ServiceListener serviceListener) {
		return false;
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		listener.onError(new DialogError("dialog is not available: " + action));
	}

	public String request(String graphPath, Bundle parameters) throws IOException {
		return request(graphPath, parameters, "GET");
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
		throw new IOException("no network: " + graphPath);
	}

	public interface ServiceListener {
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
