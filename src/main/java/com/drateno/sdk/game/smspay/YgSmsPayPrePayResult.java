/*
 * Carries the pre-pay outcome to the adapters: a disposed flag that tells them to stop building
 * the pay, and the product's common info. The public constructor sets only the flag, so the common
 * info stays null until setProductCommonInfo is called.
 */
package com.drateno.sdk.game.smspay;

public class YgSmsPayPrePayResult
{
	private boolean isDisposed;
	private YgSmsPayProductCommonInfo productCommonInfo;

	private YgSmsPayPrePayResult()
	{
	}

	public YgSmsPayPrePayResult(boolean isDisposed)
	{
		this.isDisposed = isDisposed;
	}

	public boolean isDisposed()
	{
		return isDisposed;
	}

	public void setDisposed(boolean isDisposed)
	{
		this.isDisposed = isDisposed;
	}

	public YgSmsPayProductCommonInfo getProductCommonInfo()
	{
		return productCommonInfo;
	}

	public void setProductCommonInfo(YgSmsPayProductCommonInfo productCommonInfo)
	{
		this.productCommonInfo = productCommonInfo;
	}
}
