/*
 * Adapts the shared SMS pay flow to the Tom pay UI. onPrePay saves the product's tip title and
 * message. showConfirmTip shows no dialog of its own and only passes on whether the base class
 * allows confirmation, because Apis.payUI shows the saved title and message itself. pay checks the
 * product and tip hint info, reports an earlier purchase as success, and otherwise opens the pay
 * UI, turning its boolean result into success or failure.
 */
package com.drateno.sdk.game.smspay;

import android.app.Activity;

import com.share.android.utils.YLog;
import com.tom.pkgame.apis.Apis;
import com.tom.pkgame.apis.OnPayFinish;
import com.drateno.sdk.game.Drateno4GameSmsPay;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;
import com.drateno.sdk.game.basic.YgAdapterInfoReader;

import org.json.JSONObject;

public class YgSmsPayAdapterTom extends YgSmsPayAdapterBase
{
	private static final String TAG = "YgSmsPayAdapterTom";

	@Override
	public void pay(final Activity activity, String productId, final Drateno4GameSmsPayListener listener)
	{
		JSONObject productInfo = getProductInfo(productId);
		JSONObject tipHintInfo = getTipHintInfoJson();
		// Without product info or tip hint info, the listener is told the pay failed.
		if (productInfo != null && tipHintInfo != null)
		{
			String feeId = productInfo.optString(YgAdapterInfoReader.getProductFeeIdKey());
			// optString gives an empty string for a missing key, so the length check is the test
			// that catches a missing fee id.
			if (feeId == null || feeId.length() < 1)
			{
				YLog.e(TAG, "feeId is null");
				if (listener != null)
				{
					listener.onFailed();
				}
				return;
			}
			// optInt gives 0 when totalFee is missing, and the pay still proceeds with that value
			// after the error is logged.
			int totalFee = productInfo.optInt("totalFee");
			if (productInfo.optString("totalFee").length() < 1)
			{
				YLog.e(TAG, "totalFee is null");
			}
			if (mConfirmTitle == null || mConfirmTitle.length() < 1)
			{
				YLog.e(TAG, "title is null");
			}
			if (mConfirmMessage == null || mConfirmMessage.length() < 1)
			{
				YLog.e(TAG, "confirmMessage is null");
			}
			boolean isRepeated = productInfo.optBoolean(YgAdapterInfoReader.getProductIsRepeatedKey());

			if (Drateno4GameSmsPay.getInstance().isPaid(activity, productId))
			{
				if (listener != null)
				{
					listener.onSuccess();
				}
			}
			else
			{
				// Other missing fields are only logged above; an empty feeId has already failed.
				Apis.payUI(activity, totalFee, mConfirmTitle, mConfirmMessage, new OnPayFinish()
				{
					public void onPayFinish(boolean payState)
					{
						if (payState)
						{
							if (listener != null)
							{
								listener.onSuccess();
							}
						}
						else
						{
							if (listener != null)
							{
								listener.onFailed();
							}
						}
					}
				}, Integer.parseInt(feeId));
			}
		}
		else if (listener != null)
		{
			listener.onFailed();
		}
	}

	@Override
	public YgSmsPayPrePayResult onPrePay(final Activity activity, final String productId, Drateno4GameSmsPayListener listener)
	{
		YgSmsPayPrePayResult prePayResult = super.onPrePay(activity, productId, listener);
		if (!prePayResult.isDisposed())
		{
			JSONObject payInfo = getProductInfo(productId);
			if (payInfo != null)
			{
				String confirmPrefix = payInfo.optString(YgAdapterInfoReader.getTipMessageKey());
				String title = payInfo.optString(YgAdapterInfoReader.getTipTitleKey());
				// Title and message are set together only when the tip message is non-empty, so
				// the title may be stored empty.
				if (confirmPrefix != null && confirmPrefix.length() > 0)
				{
					mConfirmMessage = confirmPrefix;
					mConfirmTitle = title;
				}
			}
		}
		return prePayResult;
	}

	@Override
	public void showConfirmTip(Activity activity, String productId, final YgIConfirmPayListener listener)
	{
		if (canAlertConfirmDialog(activity, productId))
		{
			if (listener != null)
			{
				listener.onResult(true);
			}
		}
		else
		{
			if (listener != null)
			{
				listener.onResult(false);
			}
		}
	}
}
