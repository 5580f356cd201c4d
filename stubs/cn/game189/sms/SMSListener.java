// Stand-in for the China Telecom SMS SDK (not the vendor's code): the caller's listener.
package cn.game189.sms;

public interface SMSListener {
	void smsOK(String feeName);

	void smsFail(String feeName, int errorCode);

	void smsCancel(String feeName, int errorCode);
}
