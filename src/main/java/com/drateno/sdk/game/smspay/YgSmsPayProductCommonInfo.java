/*
 * Holds a product's fee id and repeat flag; the Tencent pre-pay and the Touchpay pay read the fee
 * id from here.
 */
package com.drateno.sdk.game.smspay;

public class YgSmsPayProductCommonInfo {

	public boolean isRepeated() {
		return isRepeated;
	}

	public void setRepeated(boolean isRepeated) {
		this.isRepeated = isRepeated;
	}

	public String getFeeId() {
		return feeId;
	}

	public void setFeeId(String feeId) {
		this.feeId = feeId;
	}

	private boolean isRepeated;
	private String feeId;
}
