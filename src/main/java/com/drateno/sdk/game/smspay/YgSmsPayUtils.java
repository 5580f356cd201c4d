/*
 * Records finished purchases in the "sms_is_paid" shared preferences, keyed by product id. A
 * product counts as paid only when the stored value is exactly "true" and the product is not
 * marked repeatable. setPaid does not write repeatable products at all, so they are never reported
 * as paid.
 */
package com.drateno.sdk.game.smspay;

import android.content.Context;

import com.share.android.utils.YoSharedPreferences;
import com.drateno.sdk.game.basic.YgAdapterInfoReader;

import org.json.JSONObject;

public class YgSmsPayUtils
{
    public static boolean isPaid(Context context, String productId)
    {
        // An id that was never stored reads as the empty string, which counts as not paid.
        String result = YoSharedPreferences.getSharedPre(context,
                "sms_is_paid",
                productId,
                "");
        return isPaid(context, productId, result);
    }

    public static boolean isPaid(Context context, String productId, String paidResult)
    {
        boolean result = false;
        if (paidResult != null && paidResult.length() > 0
                && "true".equals(paidResult))
        {
            JSONObject jsonObj = YgSmsPayAdapterBase.getProductInfo(productId);
            // When the product info is missing, a stored "true" is enough to count as paid.
            if (jsonObj != null)
            {
                boolean isRepeated = jsonObj.optBoolean(YgAdapterInfoReader.getProductIsRepeatedKey());
                if (isRepeated)
                {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    public static void setPaid(Context context, String productId)
    {
        JSONObject jsonObj = YgSmsPayAdapterBase.getProductInfo(productId);
        if (jsonObj != null)
        {
            boolean isRepeated = jsonObj.optBoolean(YgAdapterInfoReader.getProductIsRepeatedKey());
            if (isRepeated)
            {
                return;
            }
        }
        YoSharedPreferences.setSharedPre(context,
                "sms_is_paid",
                productId,
                "true");
    }

}
