// Stand-in for the China Mobile MM SMS SDK (not the vendor's code): the caller's listener.
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap arg1);
}
