/*
 * Adapts the shared SMS pay flow to AppConnect's fee API. pay reads the product fields into a
 * ProductInfo, keeps the listener and starts the pay. Each callback posts its work to the main
 * handler, where onStart shows a blocking progress dialog and the ending callbacks close it and
 * report the outcome. The payIsFinish flag is shared between those callbacks and a focus watcher
 * on the progress dialog. When the watcher fires and no outcome has arrived, it reports a cancel
 * after a delay. onPrePay formats the confirmation message from the base template.
 */
package com.drateno.sdk.game.smspay;

import android.app.Activity;
import android.content.Context;

import com.google.pay.AppConnect;
import com.google.pay.FeeCallBack;
import com.share.android.utils.YLog;
import com.drateno.sdk.game.Drateno4GameBasicInner;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;
import com.drateno.sdk.game.basic.YgAdapterInfoReader;

import java.util.HashMap;

import org.json.JSONObject;

public class YgSmsPayAdapterUucun extends YgSmsPayAdapterBase {
    private static final String TAG = "YgSmsPayAdapterUucun";
    /**
     * Takes the base class's confirmation text as it is when the object is built, so later changes
     * to mConfirmMessage do not alter the template that onPrePay formats.
     */
    private String mInitMessage = mConfirmMessage;
    /**
     * Set true by every ending callback; the delayed focus check reports a cancel only while it is
     * false, so one pay never gets both an outcome and a cancel.
     */
    private boolean payIsFinish;
    /**
     * Kept so the focus handler, which gets no listener argument, can report the cancel.
     */
    private Drateno4GameSmsPayListener payListener;

    @Override
    public void pay(final Activity activity, String productId, final Drateno4GameSmsPayListener listener) {
        YLog.i(TAG, "pay productId=" + productId);
        JSONObject jsonObj = getProductInfo(productId);
        if (jsonObj != null) {
            // The listener is saved and the flag reset before the pay starts, so a focus check
            // left over from an earlier pay sees this one as unfinished.
            payListener = listener;
            ProductInfo info = new ProductInfo(jsonObj);
            payIsFinish = false;
            AppConnect.getInstance(activity).pay(info.feeId, info.amount, info.feeType, info.secretKey, null,
                    new FeeCallBack() {

                        public void onSuccess() {
                            // The flag is set at once, before the posted work runs, so a focus
                            // check that runs first will not also report a cancel.
                            payIsFinish = true;
                            Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }
                            });
                        }

                        public void onStart() {
                            payIsFinish = false;
                            Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    buildBlockProgress(activity);
                                    showCustomProgressDialog();
                                }
                            });
                        }

                        public void onResult(final int code, String arg1) {
                            Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Result code 88079 does not end the flow here; every other
                                    // code finishes the pay, closes the dialog and reports failure.
                                    if (code != 88079) {
                                        // Unlike onSuccess and onError, the flag is only set
                                        // inside the posted runnable, after the code check.
                                        payIsFinish = true;
                                        closeDialog();
                                        if (listener != null) {
                                            listener.onFailed();
                                        }
                                    }
                                }
                            });
                        }

                        public void onError(int code, String message) {
                            payIsFinish = true;
                            Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    if (listener != null) {
                                        listener.onFailed();
                                    }
                                }
                            });
                        }

                    });
        } else {
            YLog.e(TAG, "productId " + productId + " is not exist ");
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    public YgSmsPayPrePayResult onPrePay(final Activity activity, final String productId, Drateno4GameSmsPayListener listener) {
        YgSmsPayPrePayResult prePayResult = super.onPrePay(activity, productId, listener);
        if (!prePayResult.isDisposed()) {
            JSONObject payInfo = getProductInfo(productId);
            if (payInfo != null) {
                ProductInfo info = new ProductInfo(payInfo);
                String feeName = info.feeId;
                // The amount field is divided by 100 as integers, so 150 gives 1 and 99 gives 0,
                // and the result fills the mInitMessage template.
                this.mConfirmMessage = "你即将购买" + feeName + ","
                        + String.format(mInitMessage, info.amount / 100);
            }
        }
        return prePayResult;
    }

    @Override
    public void showConfirmTip(Activity activity, String productId,
                               YgIConfirmPayListener listener) {
        super.showConfirmTip(activity, productId, listener);
    }

    @Override
    protected void onCustomProgressDialogFocusChanged(Context context, boolean hasFocus) {
        System.out.println("onCustomProgressDialogFocusChanged===" + hasFocus);
        // Each focus change adds a state to the progress dialog. Once getState exceeds 1 and the
        // dialog has focus again, a check runs 12000 ms later.
        if (dialog != null) {
            dialog.addState();
            if (dialog.getState() > 1 && hasFocus) {
                if (payListener != null) {
                    Drateno4GameBasicInner.getInstance().getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The cancel is reported only if no success, error or ending result
                            // arrived during the delay.
                            if (!payIsFinish) {
                                payIsFinish = true;
                                payListener.onCanceled();
                            }
                        }
                    }, 12000);
                }
            }
        }
    }

    /**
     * Holds the product JSON fields that pay needs. Missing keys become empty strings, 0 or false
     * through the opt getters.
     */
    class ProductInfo {
        int amount;
        String feeId;
        int feeType;
        String secretKey;
        boolean isRepeated;
        HashMap<String, String> argsMaps;

        ProductInfo(JSONObject jsonObj) {
            feeId = jsonObj.optString(YgAdapterInfoReader.getProductFeeIdKey());
            isRepeated = jsonObj.optBoolean(YgAdapterInfoReader.getProductIsRepeatedKey());
            amount = jsonObj.optInt("amount");
            feeType = jsonObj.optInt("feeType");
            secretKey = jsonObj.optString("secretKey");
            String argsMaps = jsonObj.optString("argsMaps");
        }
    }
}
