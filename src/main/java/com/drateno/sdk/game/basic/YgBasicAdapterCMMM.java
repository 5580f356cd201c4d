/*
 * Sets up the mobile-base SMS SDK. It passes the appId and appKey read by initOtherConfigInfo to
 * SMSPurchase, and starts SMS init only when the operator check passes. isIniting stays true until
 * the init callback runs or the call throws.
 */
package com.drateno.sdk.game.basic;

import android.content.Context;

import com.share.utils.OperatorUtils;

import java.util.HashMap;
import java.util.Properties;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * 移动基地初始化
 */
public class YgBasicAdapterCMMM extends YgBasicAdapterBase {

	private String appKey,appId;
	
	@Override
	public void init(Context activity) {
		super.init(activity);
	     // 设置应用信息
		 SMSPurchase purchase = SMSPurchase.getInstance();
        // The values come from initOtherConfigInfo during super.init; they are null if the config
        // file was missing.
        purchase.setAppInfo(appId, appKey);
        
        if (OperatorUtils.checkOperatorAvailability(activity)) {
			isIniting = true;
			try {
				purchase.smsInit(activity, new OnSMSPurchaseListener() {
				    @Override
				    public void onInitFinish(int code) {
				    	// Cleared in the callback, so isIniting() reports that an init is still in
				    	// progress.
				    	isIniting = false;
				        System.out.println("onInit finish " + SMSPurchase.getReason(code));
				    }

				    @Override
				    public void onBillingFinish(int code, HashMap arg1) {}
				});
			} catch (Exception e) {
				isIniting = false;
			}
		}
	}
	
	@Override
	protected void initOtherConfigInfo(Properties properties) {
		appId = properties.getProperty("appId");
		appKey = properties.getProperty("appKey");
	}
}
