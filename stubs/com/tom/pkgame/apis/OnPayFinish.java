// Stand-in for the Tom PK game hall SDK (not the vendor's code): the caller's payment callback.
package com.tom.pkgame.apis;

public interface OnPayFinish {
	void onPayFinish(boolean payState);
}
