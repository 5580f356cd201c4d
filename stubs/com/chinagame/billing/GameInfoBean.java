// Stand-in for the TouchPay billing SDK (not the vendor's code): the game's billing details.
package com.chinagame.billing;

public class GameInfoBean {
	final String cpId;
	final String appId;
	final String gameName;
	final String company;
	final String phone;

	public GameInfoBean(String cpId, String appId, String gameName, String company, String phone) {
		this.cpId = cpId;
		this.appId = appId;
		this.gameName = gameName;
		this.company = company;
		this.phone = phone;
	}
}
