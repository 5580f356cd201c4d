/*
 * Shared ids for SIM operators and pay channels; each pay channel has a name, a single-bit id and
 * a config key.
 */
package com.drateno.sdk.game.channel;

public interface YgIChannelConst {
	int OPERATOR_CHANNEL_ID_cmcc = 1;
	int OPERATOR_CHANNEL_ID_unicom = 2;
	int OPERATOR_CHANNEL_ID_telecom = 4;
	
	String CHANNEL_NAME_telecom = "telecom";
	/**
	 * Channel ids are single bits so they can be OR-ed into the support mask and tested with &.
	 */
	int CHANNEL_ID_telecom = 0x02; // 电信
	String CHANNEL_CONFIG_KEY_telecom = "payTelecom";
	
	String CHANNEL_NAME_touchpay = "touchpay";
	int CHANNEL_ID_touchpay = 0x80;
	String CHANNEL_CONFIG_KEY_touchpay = "payTouchpay";
	
	String CHANNEL_NAME_tencent = "tencent";
	int CHANNEL_ID_tencent = 0x08;
	String CHANNEL_CONFIG_KEY_tencent = "payTencent";
	
	String CHANNEL_NAME_tom = "tom";
	int CHANNEL_ID_tom = 0x10;
	String CHANNEL_CONFIG_KEY_tom = "payTom";
	
	String CHANNEL_NAME_cmmm = "cmmm";
	int CHANNEL_ID_cmmm = 0x20; // mm
	String CHANNEL_CONFIG_KEY_cmmm = "payCmmm";
	
	String CHANNEL_NAME_uucun = "uucun";
	int CHANNEL_ID_uucun = 0x40;
	String CHANNEL_CONFIG_KEY_uucun = "payUucun";
	
	/**
	 * Baidu has a name only, with no id or config key.
	 */
	String CHANNEL_NAME_baidu = "baidu";
}
