/*
 * Routes a pay to the TouchPay library with one fee point for each carrier. The China Mobile fee
 * id comes from the stored pre-pay result, while the name, total fee and the other carriers' ids
 * come from the product JSON, so the pre-pay step must run first. No confirmation dialog is shown
 * here: showConfirmTip always answers true.
 */
package com.drateno.sdk.game.smspay;

import android.app.Activity;

import com.chinagame.billing.TouchPay;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;

import org.json.JSONObject;

public class YgSmsPayAdapterTouchpay extends YgSmsPayAdapterBase {
    private static final String TAG = "YgSmsPayAdapterTouchpay";

    @Override
    public void pay(final Activity activity, String productId, final Drateno4GameSmsPayListener listener) {

        //获取产品参数

        JSONObject productJson = getProductInfo(productId);
        String productName = productJson.optString("productName"); //产品名称
        String totalFee = productJson.optString("totalFee"); //产品总价格
        String cmccfeeId = getSmsPayPrePayResult().getProductCommonInfo().getFeeId();  			//移动计费点ID
        String unicomFeeId = productJson.optString("unicomFeeId");    //联通计费点ID
        String telecomFeeId = productJson.optString("telecomFeeId");  //电信计费点ID


        //调用计费接口
        TouchPay.pay(activity, productName, totalFee, cmccfeeId, unicomFeeId, telecomFeeId, new TouchPay.PayCallBack() {

            @Override
            public void onPayResult(int result, int channel, String msg) {

                // Only result code 1 counts as success. Code 2 and every other code are reported
                // as failure.
                if (result == 1)
                {
                    if (listener != null) {
                        listener.onSuccess();
                    }

                } else if (result == 2)
                {
                    if (listener != null) {
                        listener.onFailed();
                    }

                } else
                {
                    if (listener != null) {
                        listener.onFailed();
                    }

                }

            }
        });
    }


    @Override
    public void showConfirmTip(Activity activity, String productId, final YgIConfirmPayListener listener) {
        if (listener != null) {
            listener.onResult(true);
        }
    }
}
