// Stand-in for the Uucun AppConnect billing SDK (not the vendor's code): the caller's payment callback.
package com.google.pay;

public interface FeeCallBack {
	void onStart();

	void onSuccess();

	void onResult(int code, String message);

	void onError(int code, String message);
}
