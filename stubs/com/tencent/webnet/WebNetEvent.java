// Stand-in for the Tencent billing SDK (not the vendor's code): the caller's event listener.
package com.tencent.webnet;

public interface WebNetEvent {
	boolean SyncMicBlogCB(int arg0, String arg1);

	boolean SendSMSCB(int ret, String extraInfo);
}
