/*
 * Shared base for SMS payment adapters. onPrePay checks a product against the adapter config read
 * through YgAdapterInfoReader. It rejects unknown products and one-time products already bought;
 * otherwise it returns and remembers a result carrying the fee id and repeat flag for the
 * subclass's pay step. showConfirmTip asks the user through a dialog, which is skipped for
 * products already paid. Purchase records are read from YgSmsPayUtils, with a shared-preferences
 * fallback. buildBlockProgress creates a blocking progress dialog, keeps it in the dialog field
 * for the show and close helpers, and forwards its focus changes to an overridable hook.
 */
package com.drateno.sdk.game.smspay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.share.android.utils.YLog;
import com.share.android.utils.YoSharedPreferences;
import com.share.utils.OperatorUtils;
import com.drateno.sdk.game.YgBuild;
import com.drateno.sdk.game.Drateno4GameSmsPay;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;
import com.drateno.sdk.game.basic.YgAdapterInfoReader;
import com.drateno.sdk.game.channel.YgChannelAdapterFactory;

import org.json.JSONObject;

public abstract class YgSmsPayAdapterBase implements YgISmsPayAdapter {
	private static final String TAG = "YgSmsPayAdapterBase";
	
	protected static String PAY_RECORD_PAID = "true";
	/**
	 * Set by buildBlockProgress and used by showCustomProgressDialog and closeDialog; null until a
	 * dialog is built.
	 */
	protected CustomProgressDialog dialog;

	
	/**
	 * Last result that allowed payment; the earlier value stays when a later pre-pay is rejected.
	 */
	private YgSmsPayPrePayResult mPrePayResult;
	
	@Override
	public YgSmsPayPrePayResult onPrePay(Activity currentActivity,
			String productId, Drateno4GameSmsPayListener smsPayListener) {
		JSONObject jsonObj = getProductInfo(productId);
		
		YgSmsPayPrePayResult result = null;		
		
		String feeId;
		boolean isRepeat;
		boolean isPaid;
		//检查productId的合法性
		if (null == jsonObj) {
			YLog.e(TAG, productId + " not exit");
			if (null != smsPayListener) {
				smsPayListener.onFailed();
			}
			// The result flag is true on each path where the listener has already been told the
			// outcome (onFailed or onCanceled), and false only when payment should go ahead.
			result = new YgSmsPayPrePayResult(true);
		} else {
			//检测feeId的合法性
			feeId = jsonObj.optString(YgAdapterInfoReader.getProductFeeIdKey());
			if (null == feeId) {
				YLog.e(TAG, "feeId is null");
				if (null != smsPayListener) {
					smsPayListener.onFailed();
				}
				result = new YgSmsPayPrePayResult(true);
			} else{				
				// Products not marked as repeatable are one-time, so a prior purchase record
				// blocks them; repeatable ones skip the lookup.
				isRepeat = jsonObj.optBoolean(YgAdapterInfoReader.getProductIsRepeatedKey());
				//如果不是屡次付费的Sms，判断其之前是否支付成功
				if (!isRepeat) {
					isPaid = isPaid(currentActivity, productId);
				} else {
					isPaid = false;
				}			
				
				if (isPaid) {
					if (null != smsPayListener) {
						// An already bought one-time product is reported as canceled, not failed.
						smsPayListener.onCanceled();
					}
					result = new YgSmsPayPrePayResult(true);
				} else {
					result = new YgSmsPayPrePayResult(false);
					
					YgSmsPayProductCommonInfo commonInfo = new YgSmsPayProductCommonInfo();
					commonInfo.setFeeId(feeId);
					commonInfo.setRepeated(isRepeat);
					
					result.setProductCommonInfo(commonInfo);
					mPrePayResult = result;
				}
			}
		}		
		
		return result;
	}
	
	protected YgSmsPayPrePayResult getSmsPayPrePayResult() {
		return mPrePayResult;
	}
	
	@Override
	public void onPayFinish(String productId) {
	}
	
	/**
	 * Read once when the adapter is created; a null value leaves the dialog without a title or
	 * message.
	 */
	protected String mConfirmTitle = YgAdapterInfoReader.getConfirmTitle();
	protected String mConfirmMessage = YgAdapterInfoReader.getConfirmMessage();

	@Override
	public void showConfirmTip(final Activity currentActivity, final String productId, final YgIConfirmPayListener listener) {
		// Each path ends in a listener call: true for Continue, false for Back, false for
		// dismissing the dialog, and false when the product is already paid and no dialog is
		// shown.
		if (canAlertConfirmDialog(currentActivity, productId)) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(currentActivity);			
			if (mConfirmTitle != null) {
				dialog.setTitle(mConfirmTitle);
			}			
			if (mConfirmMessage != null) {
				dialog.setMessage(mConfirmMessage);
			}
			
			dialog.setPositiveButton("继续", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.onResult(true);
				}
			});
			dialog.setNegativeButton("返回", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.onResult(false);
				}
			});
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					listener.onResult(false);					
				}
			});
			dialog.show();
		} else {
			listener.onResult(false);
		}
	}
	/**
	 * 是否弹出确认对话框
	 * @param currentActivity
	 * @param productId
	 * @return
	 */
	protected boolean canAlertConfirmDialog(Activity currentActivity, String productId){		
		// Delegates to Drateno4GameSmsPay, so the dialog appears only for products with no
		// purchase record there.
		return !Drateno4GameSmsPay.getInstance().isPaid(currentActivity, productId);
	}
	/**
	 * 检测短信是否能用
	 * @param context
	 * @return
	 */
	public static boolean checkSmsAvailable(Context context) {
		// Without a specific pay channel the operator check always runs; with one, it runs only if
		// the config enables status checks, and otherwise SMS is assumed available.
		if (!YgChannelAdapterFactory.getInstance().isSpecificPayChannelId()) {
			return OperatorUtils.checkOperatorAvailability(context);
		} else if(canCheckSmsStatus()){
			return OperatorUtils.checkOperatorAvailability(context);
		}
		return true;
	}
	/**
	 * 返回短信不可用描述
	 * @return
	 */
	public static String getSmsUnavailableMessage() {
		String noSmsMessage = "当前手机短信功能不可用，请检查";
		
		if (YgChannelAdapterFactory.getInstance().isSpecificPayChannelId()) {
		
			// The configured text replaces the default only for a specific pay channel and only
			// when it is non-empty; any exception from the reader keeps the default.
			try {
				String temp =  YgAdapterInfoReader.getSmsUnavailableMessage();
				if (null != temp && temp.length() > 0) {
					noSmsMessage = temp;
				}
			} catch (Exception e) {
			}
		}
		
		return noSmsMessage;
	}
	
	protected static JSONObject getProductInfo (String productID) {
		return YgAdapterInfoReader.getProductInfo(productID);
	}
	
	protected final JSONObject getSmsPayConfig() {
		return YgAdapterInfoReader.getSmsPayConfig();
	}
	
	public JSONObject getTipHintInfoJson() {
		return YgAdapterInfoReader.getTipHintInfoJson();
	}
	
	public boolean canShowResultDialog() {
		return YgAdapterInfoReader.canShowResultDialog();
	}
	
	public static boolean canCheckSmsStatus() {
		return YgAdapterInfoReader.canCheckSmsStatus();
	}
	
	protected String getFeeIdByProductId(String productId) {
		JSONObject payInfo = getProductInfo(productId);
		String feeId = null;
		if (null != payInfo) {			
			// Reads the literal key feeId, whereas onPrePay uses the configured fee id key.
			feeId = payInfo.optString("feeId");
		}
		
		if (null == feeId) {
			YLog.e(TAG, "getFeeIdByProductId(" + productId + "),feeId is null");
		}
		return feeId;
	}
	
	protected void closeDialog() {
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			// Failures while dismissing are printed and swallowed, so closing never throws to the
			// caller.
			e.printStackTrace();
		}
	}
	/**
	 * 判断productId商品是否购买成功过
	 * @param context
	 * @param productId
	 * @return
	 */
	public static boolean isPaid(Context context,String productId) {
		// Checks the purchase store first. If nothing is recorded there, it falls back to the
		// value saved in shared preferences under the publish channel's name and the product id,
		// which YgSmsPayUtils then judges.
		boolean ispaid = YgSmsPayUtils.isPaid(context, productId);
		
		if (!ispaid) {
			String result = YoSharedPreferences.getSharedPre(context, YgBuild.getPublishChannelName(context), productId, null);
			ispaid = YgSmsPayUtils.isPaid(context, productId, result);
		}
		
		return ispaid;
	}
	/**
	 * 设置productID在没有重复次数的情况下 支付成功
	 * @param context
	 * @param productId
	 */
	public static void setPaid(Context context,String productId) {
		YgSmsPayUtils.setPaid(context, productId);
	}
	
	protected CustomProgressDialog buildBlockProgress(Activity  activity) {
		// Replaces any earlier dialog reference, so the helpers always act on the most recent one.
		dialog = CustomProgressDialog.buildBlockProgress(activity, this);
		return dialog;
	}
	
	protected void showCustomProgressDialog() {
		if (null != dialog) {
			dialog.show();
		}
	}
	
	/**
	 * No-op by default; subclasses override it to react when the blocking dialog gains or loses
	 * window focus.
	 */
	protected void onCustomProgressDialogFocusChanged(Context context, boolean hasFocus) {	
		
	}

	static class CustomProgressDialog extends ProgressDialog {
		private YgSmsPayAdapterBase smsPayAdapterBase;
		/**
		 * Counter starting at 0 that callers raise through addState and read through getState.
		 */
		private int state;

		public CustomProgressDialog(Context context, YgSmsPayAdapterBase pAdapterBase) {
			super(context);
			smsPayAdapterBase = pAdapterBase;
			this.state = 0;
		}
		
		@Override
		public void onWindowFocusChanged(boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);
			if (null != smsPayAdapterBase) {
				// Forwards each focus change to the owning adapter's hook after the platform's own
				// handling.
				smsPayAdapterBase.onCustomProgressDialogFocusChanged(getContext(), hasFocus);
			}
		}
		
		public int getState() {
			return state;
		}

		public void addState(int state) {
			this.state += state;
		}
		
		public void addState() {
			this.state += 1;
		}
		
		public static CustomProgressDialog buildBlockProgress(Activity activity,YgSmsPayAdapterBase pAdapterBase) {
			return buildBlockProgress(activity, pAdapterBase, null, null);
		}

		public static CustomProgressDialog buildBlockProgress(Activity activity, YgSmsPayAdapterBase pAdapterBase, 
				CharSequence title, CharSequence message) {
			CustomProgressDialog dialog = new CustomProgressDialog(activity, pAdapterBase);
			dialog.setTitle(title);
			
			if (message != null) {
				dialog.setMessage(message);
			} else {
				// With no message given, a default wait text is shown.
				dialog.setMessage("请稍后...");
			}

			dialog.setIndeterminate(false);
			// Not cancelable, so the back key cannot dismiss the dialog; it closes only from code
			// such as closeDialog.
			dialog.setCancelable(false);
			return dialog;
		}
	}
	
	public interface YgIConfirmPayListener {
		public void onResult(boolean canPay);
	}
}
