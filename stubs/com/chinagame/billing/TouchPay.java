// Stand-in for the TouchPay billing SDK (not the vendor's code): payments answer "not paid" unless a test sets the result.
package com.chinagame.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class TouchPay {
	private static GameInfoBean gameInfo;
	private static int payResult = 2;
	private static int musicState = 10;

	public interface PayCallBack {
		void onPayResult(int result, int channel, String msg);
	}

	public interface ExitCallBack {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initSdk(Activity activity, GameInfoBean info) {
		gameInfo = info;
	}

	public static void pay(Activity activity, String productName, String totalFee, String cmccFeeId, String unicomFeeId, String telecomFeeId, PayCallBack callBack) {
		int result = payResult;
		callBack.onPayResult(result, 0, result == 1 ? "paid" : "not paid");
	}

	public static void setPayResult(int result) {
		payResult = result;
	}

	public static void exit(Activity activity, final ExitCallBack callBack) {
		new AlertDialog.Builder(activity)
				.setTitle("退出")
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callBack.onConfirmExit();
					}
				})
				.setNegativeButton("返回", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callBack.onCancelExit();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						callBack.onCancelExit();
					}
				})
				.show();
	}

	public static int getGameMusicState() {
		return musicState;
	}
}
