// Stand-in for the Facebook Android SDK (not the vendor's code): runs requests directly on the Facebook stand-in and reports its errors to the listener.
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {
	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void logout(Context context, RequestListener listener) {
		listener.onIOException(new IOException("no session"), null);
	}

	public void request(String graphPath, RequestListener listener) {
		request(graphPath, null, "GET", listener, null);
	}

	public void request(String graphPath, Bundle parameters, RequestListener listener) {
		request(graphPath, parameters, "GET", listener, null);
	}

	public void request(String graphPath, Bundle parameters, String httpMethod, RequestListener listener, Object state) {
		try {
			// Runs synchronously on the caller's thread. The Facebook SDK's runner instead makes
			// the request on a new background thread and calls the listener from there.
			listener.onComplete(facebook.request(graphPath, parameters, httpMethod), state);
		} catch (IOException e) {
			listener.onIOException(e, state);
		}
	}

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}
}
