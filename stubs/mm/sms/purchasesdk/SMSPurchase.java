// Stand-in for the China Mobile MM SMS SDK (not the vendor's code): there is no billing service, so init always reports that.
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
	private static final int BILLING_UNAVAILABLE = -1;
	private static SMSPurchase instance;
	private String appId;
	private String appKey;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(BILLING_UNAVAILABLE);
	}

	public static String getReason(int code) {
		if (code == BILLING_UNAVAILABLE) {
			return "billing service unavailable";
		}
		return "unknown code " + code;
	}
}
