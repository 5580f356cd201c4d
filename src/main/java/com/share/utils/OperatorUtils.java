/*
 * Reads the SIM operator code and the airplane-mode setting to tell whether a mobile operator is
 * usable and which of three operators the SIM belongs to. The result is given as a YgIChannelConst
 * channel id or as a Chinese display name.
 */
package com.share.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.drateno.sdk.game.channel.YgIChannelConst;

public class OperatorUtils implements YgIChannelConst{
	
	public static boolean checkOperatorAvailability(Context context){
		TelephonyManager phoneManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = phoneManager.getSimOperator();
		// A missing or empty operator code fails the check before airplane mode is even read.
		if(operator == null || operator.length() < 1) {
			return false;
		}
		if (getAirplaneMode(context)) {
			return false;
		}
		return true;
	}
	
	// 0: unknown, 1: China Mobile, 2: China Unicom, 4: China Telecom
	public static int getOperatorChannelId(Context context){
		
		int operatorId = 0;
		TelephonyManager phoneManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = phoneManager.getSimOperator();
		if(operator == null || operator.length() < 1) {
			return operatorId;
		}
		// Matches the start of the MCC+MNC code; for example "46002…" gives the cmcc id. Any other
		// code leaves 0.
		if (operator.startsWith("46000") || operator.startsWith("46002")) {
			operatorId = OPERATOR_CHANNEL_ID_cmcc;
		}
		else if (operator.startsWith("46001")) {
			operatorId = OPERATOR_CHANNEL_ID_unicom;
		}
		else if (operator.startsWith("46003")) {
			operatorId = OPERATOR_CHANNEL_ID_telecom;
		}
		return operatorId;
	}
	
	public static String getOperatorName(Context context) {
		
		int operatorType = getOperatorChannelId(context);
		String operatorName = null;
		
		switch(operatorType){
			 case OPERATOR_CHANNEL_ID_telecom:
				 operatorName = "中国电信";
				 break;
			 case OPERATOR_CHANNEL_ID_cmcc:
				 operatorName = "中国移动";
				 break;
			 case OPERATOR_CHANNEL_ID_unicom:
				 operatorName = "中国联通";
				 break;
			 default:
				 break;
		}
		
		// Null when the id is 0 or matches none of the cases.
		return operatorName;
	}

	private static boolean getAirplaneMode(Context context) {
		// Defaults to 0, so a missing setting counts as airplane mode off; only the value 1 means
		// on.
		int isAirplaneMode = Settings.System.getInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0);
		return isAirplaneMode == 1;
	}
}
