/*
 * Loads the pay configuration from an XML raw resource turned into JSON, caches it in static
 * state, and answers lookups for product entries and for items under its "hint" node.
 * getSmsPayConfig builds the resource name from the publish channel, and also from the pay channel
 * unless a specific pay channel id is set. It reloads when nothing is cached or that name differs
 * from the last name that parsed. Every other accessor goes through it, and the key getters return
 * the fixed JSON keys that callers use to read fields.
 */
package com.drateno.sdk.game.basic;

import android.content.Context;
import android.util.Log;

import com.share.android.utils.RR;
import com.share.android.utils.YLog;
import com.share.utils.Xml2Json;
import com.drateno.sdk.game.YgBuild;
import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.Drateno4GameBasicInner;
import com.drateno.sdk.game.channel.YgChannelAdapterFactory;

import org.json.JSONObject;

public class YgAdapterInfoReader {
	private final static String TAG = "YgAdapterInfoReader";
	/**
	 * Parsed config shared by all static accessors; it can become null again if a later reload
	 * fails.
	 */
	private static JSONObject mSmsPayConfig;
	/**
	 * Set only after a successful parse, so a failed load leaves the old name and the next call
	 * tries again.
	 */
	private static String lastConfigFileName;
	
	/**
	 * 获取短信计费相关配置信息
	 * @return
	 */
	public static JSONObject getSmsPayConfig() {
		Context context = Drateno4GameBasicInner.getInstance().getContext();
		String configFileName = getConfigFileName(context);
		// For example, if the pay channel changes from "a" to "b", the name changes and the config
		// is read again even though a cached copy exists.
		if (mSmsPayConfig ==null || isConfigChanged(configFileName)) {
			// A failed parse replaces any earlier config with null.
			mSmsPayConfig = Xml2Json.getJsonFromXml(context, RR.raw(context,configFileName)); 
			if (mSmsPayConfig == null) {
				YLog.e(TAG, "getSmsPayConfig is null");
			}else {
				lastConfigFileName = configFileName;
			}
		}
		return mSmsPayConfig;
	}

	private static boolean isConfigChanged(String curConfigFileName) {
		// The current name is built by string concatenation and is never null, so the equals check
		// is enough.
		if (lastConfigFileName == null || !lastConfigFileName.equals(curConfigFileName)) {
			return true;
		}
		return false;
	}

	/**
	 * 支付配置文件名称，一般的命名规则是<drateno_4_game_pay_config_发布渠道名字_支付渠道名称>
	 * @param context
	 * @return
	 */
	private static String getConfigFileName(Context context) {
		String fileName = null;
		// With a specific pay channel id only the publish channel name is used. For example,
		// channel "abc" gives "drateno_4_game_pay_config_abc", and otherwise
		// "drateno_4_game_pay_config_abc_<payChannel>".
		if (YgChannelAdapterFactory.getInstance().isSpecificPayChannelId()) {
			fileName = "drateno_4_game_pay_config_"+YgBuild.getPublishChannelName(context);
		}else {
			String channelName = YgBuild.getPublishChannelName(context)+"_"+Drateno4GameBasic.getInstance().getPayChannelName(context);
			fileName = "drateno_4_game_pay_config_"+channelName;
		}
		return fileName;
	}
	
	/**
	 * 获取计费点相关信息
	 * @param productID 计费点ID
	 * @return
	 */
	public static JSONObject getProductInfo(String productID) {
		JSONObject smsPayInfo = getSmsPayConfig();
		JSONObject product = null;
		if (smsPayInfo != null) {
			// Null when the product key is absent or its value is not a JSON object.
			product = smsPayInfo.optJSONObject(productID);
			if (product == null) {
				YLog.e(TAG, productID+" not exit");
			}
		}
		return product;
	}
	
	/**
	 * 计费提示信息
	 */
	public static JSONObject getTipHintInfoJson() {
		JSONObject smsPayInfo = getSmsPayConfig();
		JSONObject hintInfo = null ;
		if (smsPayInfo!= null) {
			hintInfo = smsPayInfo.optJSONObject(getTipHintKey());
		}
		return hintInfo;
	}
	
	/**
	 * 计费点是否可以显示短信发送情况对话框
	 * @return
	 */
	public static boolean canShowResultDialog() {
		// Returns true only for a value of "true", in any case; a missing key ("") or a missing
		// hint node (null) both give false.
		String canShowString = getTipHintItem(getCanShowResultDialogKey());
		return Boolean.parseBoolean(canShowString);
	}
	
	/**
	 * 当前渠道是否开启查询短信状态
	 * @return
	 */
	public static boolean canCheckSmsStatus() {
		String canCheckSmsStatus = getTipHintItem(getCanCheckSmsStatus());
		return Boolean.parseBoolean(canCheckSmsStatus);
	}
	
	/**
	 * 获取计费弹出框的提示标题
	 * @return
	 */
	public static String getConfirmTitle() {
		return getTipHintItem(getConfirmTitleKey());
	}
	
	/**
	 * 获取计费弹出框的提示内容
	 * @return
	 */
	public static String getConfirmMessage() {
		return getTipHintItem(getConfirmMessageKey());
	}
	
	/**
	 * 获取短信功能不可用提示
	 * @return
	 */
	public static String getSmsUnavailableMessage() {
		return getTipHintItem("smsUnavailable");
	}
	
	/**
	 * 获取计费提示
	 * @param itemKey
	 * @return
	 */
	public static String getTipHintItem(String itemKey) {
		String itemValue = null;
		JSONObject json = getTipHintInfoJson();
		if (json!= null) {
			// optString returns "" for a missing key, so this method returns null only when the
			// hint node itself is absent.
			itemValue = json.optString(itemKey);
		}else {
			Log.w(TAG, "hint node in config file not find");
		}
		return itemValue;
	}
	
	public static String getTipHintKey() {
		return "hint";
	}
	
	public static String getConfirmTitleKey() {
		return "title";
	}
	
	public static String getConfirmMessageKey() {
		return "confirmMessage";
	}
	
	public static String getProductFeeIdKey() {
		return "feeId";
	}
	
	public static String getProductIsRepeatedKey() {
		return "isRepeated";
	}

	public static String getBillingSuccessMessageKey() {
		return "successMessage";
	}

    public static String getBillingFailedMessageKey() {
        return "failedMessage";
    }

    public static String getCanShowResultDialogKey(){
		return "canShowResult";
	}

	public static String getCanCheckSmsStatus(){
		return "canCheckSmsStatus";
	}

    private static String KEY_TIP_MESSAGE = "tipMessage";
    private static String KEY_TIP_TITLE = "tipTitle";
	
	public static String getTipMessageKey(){
		return KEY_TIP_MESSAGE;
	}
	
	public static String getTipTitleKey(){
		return KEY_TIP_TITLE;
	}
}
