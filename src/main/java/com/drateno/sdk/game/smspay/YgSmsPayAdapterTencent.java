/*
 * Adapts the shared SMS pay flow to the Tencent billing library. onPrePay runs a pre-billing query
 * and builds the confirmation title and message from the product's tip fields and the returned
 * text. showConfirmTip shows that message in a custom dialog and, for products whose
 * secondConfirmation field is "true", asks a second time. pay wraps the caller's listener so that
 * every outcome closes the progress dialog, then either reports an earlier purchase or starts
 * billing. mConfirmTitle, mConfirmMessage and firstDialog carry state from one step to the next,
 * so onPrePay must run before showConfirmTip.
 */
package com.drateno.sdk.game.smspay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.share.android.utils.YLog;
import com.tencent.webnet.PreSMSReturn;
import com.tencent.webnet.WebNetInterface;
import com.drateno.sdk.game.Drateno4GameBasicInner;
import com.drateno.sdk.game.Drateno4GameSmsPay;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;
import com.drateno.sdk.game.basic.YgAdapterInfoReader;
import com.drateno.sdk.game.basic.YgBasicAdapterTencent;

import org.json.JSONException;
import org.json.JSONObject;

public class YgSmsPayAdapterTencent extends YgSmsPayAdapterBase
{
	private static final String TAG = "YgSmsPayAdapterTencent";
	private static final String KEY_SECOND_CONFIRMATION = "secondConfirmation";

	@Override
	public void pay(final Activity activity, String productId, final Drateno4GameSmsPayListener listener)
	{
		// The blocking progress is built before any branch, so each wrapper callback below can
		// call closeDialog whichever branch finishes the pay.
		buildBlockProgress(activity);
		// The wrapper closes the progress dialog before it forwards each outcome, so a null caller
		// listener still leaves no dialog on screen.
		Drateno4GameSmsPayListener myListener = new Drateno4GameSmsPayListener()
		{
			@Override
			public void onSuccess()
			{
				closeDialog();
				if (listener != null)
				{
					listener.onSuccess();
				}
			}

			@Override
			public void onFailed()
			{
				closeDialog();
				if (listener != null)
				{
					listener.onFailed();
				}
			}

			@Override
			public void onCanceled()
			{
				closeDialog();
				if (listener != null)
				{
					listener.onCanceled();
				}
			}

		};

		// The wrapper is handed to the current basic adapter, which must be the Tencent one, or
		// the cast throws ClassCastException.
		YgBasicAdapterTencent tencentBasic = (YgBasicAdapterTencent) Drateno4GameBasicInner.getInstance().getCurBasicAdapter(activity);
		tencentBasic.setSmsPayListener(myListener);

		// 获取tencent所需的参数：feeId
		JSONObject payInfo = getProductInfo(productId);
		String feeId = null;
		JSONObject extraJson = null;
		// Without product info, feeId stays null and the else branch at the end reports failure.
		if (payInfo != null)
		{
			feeId = payInfo.optString(YgAdapterInfoReader.getProductFeeIdKey());
			boolean isRepeated = payInfo.optBoolean(YgAdapterInfoReader.getProductIsRepeatedKey());
			extraJson = new JSONObject();
			try
			{
				// The product id and its repeat flag travel to SMSBillingPoint as the JSON extra
				// string, for example {"arg1_string":"p1","arg2_boolean":false}.
				extraJson.put("arg1_string", productId);
				extraJson.put("arg2_boolean", isRepeated);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		// A product already recorded as paid succeeds at once, without a billing request or a
		// visible progress dialog.
		if (Drateno4GameSmsPay.getInstance().isPaid(activity, productId))
		{
			myListener.onSuccess();
		}
		else if (feeId != null)
		{
			showCustomProgressDialog();
			String extra = null;
			if (extraJson != null)
			{
				extra = extraJson.toString();
			}
			WebNetInterface.SMSBillingPoint(Integer.parseInt(feeId), extra);
		}
		else
		{
			myListener.onFailed();
		}
	}

	@Override
	public YgSmsPayPrePayResult onPrePay(final Activity activity, final String productId, Drateno4GameSmsPayListener listener)
	{
		YgSmsPayPrePayResult prePayResult = super.onPrePay(activity, productId, listener);
		// A result the base class has already disposed of is returned untouched, and no
		// confirmation text is built.
		if (!prePayResult.isDisposed())
		{
			JSONObject payInfo = getProductInfo(productId);
			if (payInfo != null)
			{
				String confirmPrefix = payInfo.optString(YgAdapterInfoReader.getTipMessageKey());
				String title = payInfo.optString(YgAdapterInfoReader.getTipTitleKey());
				// An empty title keeps whatever mConfirmTitle already held.
				if (title != null && title.length() > 0)
				{
					this.mConfirmTitle = title;
				}
				// The fee id comes from the pre-pay common info, not from payInfo; a product without
				// one fails here.
				if (prePayResult.getProductCommonInfo().getFeeId().length() < 1)
				{
					YLog.e(TAG, "feeId is null");
					if (listener != null)
					{
						listener.onFailed();
					}
					// The new result is marked disposed, so the pay does not go on after the
					// listener has been told it failed.
					return new YgSmsPayPrePayResult(true);
				}
				PreSMSReturn smsReturn = WebNetInterface.PreSMSBillingPoint(Integer.parseInt(prePayResult.getProductCommonInfo().getFeeId()));
				// The tip prefix goes above the pre-billing text: prefix "Buy?" and contents "1
				// yuan" give "Buy?\n1 yuan".
				if (confirmPrefix != null && confirmPrefix.length() > 0)
				{
					this.mConfirmMessage = confirmPrefix + "\n" + smsReturn.m_contents;
				}
				else
				{
					YLog.w(TAG, "confirmMessage is null");
					this.mConfirmMessage = smsReturn.m_contents;
				}
			}
		}
		return prePayResult;
	}

	@Override
	public void showConfirmTip(final Activity activity, final String productId, final YgIConfirmPayListener listener)
	{
		// The wrapper decides when the first dialog closes; all of its paths close it except a
		// confirm that is waiting on the second dialog.
		showFirstConfirmTip(activity, productId, new YgIConfirmPayListener()
		{
			@Override
			public void onResult(boolean isSuccess)
			{
				String secondConfirmation = getProductInfo(productId).optString(KEY_SECOND_CONFIRMATION);
				// Only the exact string "true" turns on the second confirmation; any other value
				// or a missing field skips it.
				if (secondConfirmation != null && secondConfirmation.equals("true"))
				{
					if (!isSuccess)
					{
						closeFirstDialog();
						if (listener != null)
						{
							listener.onResult(isSuccess);
						}
					}
					else
					{
						// The second dialog lies over the first one. Only its confirm button
						// closes the first dialog and reports true; back and cancel just dismiss
						// this dialog and leave the first one up for another choice.
						AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
						dialog.setTitle("提示");
						dialog.setMessage("是否确定支付？");
						dialog.setPositiveButton("确定", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								closeFirstDialog();
								listener.onResult(true);
							}
						});
						dialog.setNegativeButton("返回", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
							}
						});
						dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
						{
							@Override
							public void onCancel(DialogInterface dialog)
							{
							}
						});
						dialog.show();
					}
				}
				else
				{
					// Without a caller listener, the first dialog is left open in this branch.
					if (listener != null)
					{
						closeFirstDialog();
						listener.onResult(isSuccess);
					}
				}
			}
		});
	}

	public void showFirstConfirmTip(Activity activity, String productId, final YgIConfirmPayListener listener)
	{
		// When the base class refuses a dialog, the listener gets false at once and no dialog is
		// shown.
		if (canAlertConfirmDialog(activity, productId))
		{
			showCustomDialog(activity, productId, mConfirmTitle, mConfirmMessage, listener);
		}
		else
		{
			listener.onResult(false);
		}
	}

	private void showCustomDialog(Activity activity, final String productId, String title, String message, final YgIConfirmPayListener listener)
	{
		// The message goes into the builder and the two buttons go into a custom view below it,
		// each button taking half the width through weight 1.
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (title != null)
		{
			builder.setTitle(title);
		}

		LinearLayout layout = new LinearLayout(activity);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);

		if (message != null)
		{
			builder.setMessage(message);
		}

		LinearLayout buttonLayout = new LinearLayout(activity);
		buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		{
			Button buttonOK = new Button(activity);
			LinearLayout.LayoutParams buttonOKLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			buttonOKLayoutParams.weight = 1;
			buttonOK.setLayoutParams(buttonOKLayoutParams);
			buttonOK.setText("继续");
			buttonOK.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Here the listener is the showConfirmTip wrapper, which may already close the
					// first dialog; closing it again is harmless because closeFirstDialog nulls
					// the field.
					listener.onResult(true);
					String secondConfirmation = getProductInfo(productId).optString(KEY_SECOND_CONFIRMATION);
					// With second confirmation on, the first dialog stays open while the second
					// dialog is asked.
					if (secondConfirmation != null && secondConfirmation.equals("true"))
					{
					}
					else
					{
						closeFirstDialog();
					}
				}
			});
			buttonLayout.addView(buttonOK);
		}
		{
			Button buttonCancel = new Button(activity);
			LinearLayout.LayoutParams buttonCancelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			buttonCancelLayoutParams.weight = 1;
			buttonCancel.setLayoutParams(buttonCancelLayoutParams);
			buttonCancel.setText("取消");
			buttonCancel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					listener.onResult(false);
					closeFirstDialog();
				}
			});
			buttonLayout.addView(buttonCancel);
		}
		layout.addView(buttonLayout);

		builder.setView(layout);
		// Dismissing with back reports false, the same as the cancel button.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				listener.onResult(false);
			}
		});
		firstDialog = builder.show();
	}

	/**
	 * The field is nulled after dismiss so that repeated calls do nothing; any exception from
	 * dismiss is swallowed.
	 */
	private void closeFirstDialog()
	{
		try
		{
			if (firstDialog != null && firstDialog.isShowing())
			{
				firstDialog.dismiss();
				firstDialog = null;
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Holds the custom confirmation dialog between showCustomDialog and the button or
	 * second-dialog callbacks that close it.
	 */
	private AlertDialog firstDialog;
}
