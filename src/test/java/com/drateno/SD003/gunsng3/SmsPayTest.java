/*
 * Drives purchases on Main through Drateno4GameSmsPay and records each listener callback, in
 * order, in heard. The stub billing SDKs decide each outcome. TouchPay reports paid only when its
 * result is set to 1, and SMS reports paid only after setPayResult(true). Each test flips these
 * statics between buys, and unpaid puts them back after every test, so a paid result does not
 * carry into the next one. The operator code passed to startMain picks the billing path. The last
 * test calls two channel adapters directly.
 */
package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.chinagame.billing.TouchPay;
import com.drateno.sdk.game.Drateno4GameSmsPay;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;
import com.drateno.sdk.game.basic.YgAdapterInfoReader;
import com.drateno.sdk.game.channel.YgChannelAdapterFactory;
import com.drateno.sdk.game.channel.YgIChannelConst;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;
import com.hg.android.cocos2dx.hgext.Main;

import java.util.ArrayList;
import java.util.List;

import cn.game189.sms.SMS;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsPayTest {

	/**
	 * JUnit makes a new instance for each test, so each test starts with an empty list that every
	 * listener() it creates shares.
	 */
	private final List<String> heard = new ArrayList<String>();

	private void buy(Main main, String productId) throws InterruptedException {
		// startPay takes one purchase per 800 ms of wall time
		Thread.sleep(800);
		Drateno4GameSmsPay.getInstance().startPay(main, productId, listener());
		// buy waits, starts the purchase and idles, so its outcome is already in heard when the
		// caller asserts.
		GameStarter.idle();
	}

	private Drateno4GameSmsPayListener listener() {
		return new Drateno4GameSmsPayListener() {
			public void onSuccess() {
				heard.add("success");
			}

			public void onFailed() {
				heard.add("failed");
			}

			public void onCanceled() {
				heard.add("canceled");
			}
		};
	}

	@After
	public void unpaid() {
		// 2 is the stub's starting value, and the stub reports any value other than 1 as not paid.
		TouchPay.setPayResult(2);
		SMS.setPayResult(false);
	}

	@Test
	public void cmccSimBuysThroughTouchpay() throws Exception {
		Main main = GameStarter.startMain("46000");
		Drateno4GameSmsPay pay = Drateno4GameSmsPay.getInstance();

		buy(main, "product_payalevel");
		// With the default result TouchPay reports not paid, so the listener hears failed and
		// nothing is recorded as paid.
		assertEquals(List.of("failed"), heard);
		assertFalse(pay.isPaid(main, "product_payalevel"));

		TouchPay.setPayResult(1);
		buy(main, "product_payalevel");
		buy(main, "product_100coins");
		assertEquals(List.of("failed", "success", "success"), heard);
		assertEquals("购买成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(pay.isPaid(main, "product_payalevel"));
		assertFalse(pay.isPaid(main, "product_100coins"));

		buy(main, "product_payalevel"); // bought for good already
		// A product that isPaid already reports is answered with canceled instead of another
		// charge. Index 3 is the fourth callback, after failed, success, success.
		assertEquals("canceled", heard.get(3));
	}

	@Test
	public void telecomSimBuysThroughTelecom() throws Exception {
		// Operator code 46003 routes through the SMS stub, so the first buy fails until
		// setPayResult(true) is called.
		Main main = GameStarter.startMain("46003");

		buy(main, "product_superweapon");
		SMS.setPayResult(true);
		buy(main, "product_superweapon");

		assertEquals(List.of("failed", "success"), heard);
		assertTrue(Drateno4GameSmsPay.getInstance().isPaid(main, "product_superweapon"));
	}

	@Test
	public void payErrorPaths() throws Exception {
		Main main = GameStarter.startMain("46000");

		buy(main, "product_none");
		// The unknown product stops with this toast, and the final list shows that it also hears
		// failed.
		assertEquals("ready pay failed,product:product_none is not exist", ShadowToast.getTextOfLatestToast());

		TouchPay.setPayResult(1);
		Thread.sleep(800);
		Drateno4GameSmsPay.getInstance().startPay(main, "product_dhj", listener());
		// The second call is made with no wait. It hears canceled at once, before the first call's
		// success arrives during idle, which gives the order failed, canceled, success.
		Drateno4GameSmsPay.getInstance().startPay(main, "product_dhj", listener()); // while the first runs
		GameStarter.idle();

		// An empty operator means no SIM, so the next buy ends with the SMS-unavailable toast and
		// the last failed.
		GameStarter.putSim("");
		buy(main, "product_dhj");
		assertEquals("当前手机短信功能不可用，请检查", ShadowToast.getTextOfLatestToast());

		assertEquals(List.of("failed", "canceled", "success", "failed"), heard);
	}

	@Test
	public void aProductWithoutAFeeIdFailsOnTheChannelsThatBillByNumber() throws Exception {
		Main main = GameStarter.startMain("46000");
		// Adds a product to the loaded pay config that has only a totalFee of 200 and no fee id.
		YgAdapterInfoReader.getSmsPayConfig().put("product_nofee", new JSONObject().put("totalFee", 200));

		YgSmsPayAdapterBase tom = YgChannelAdapterFactory.createChannelFromId(YgIChannelConst.CHANNEL_ID_tom).getSmsPayAdapter(main);
		tom.onPrePay(main, "product_nofee", listener());
		tom.pay(main, "product_nofee", listener());
		YgSmsPayAdapterBase tencent = YgChannelAdapterFactory.createChannelFromId(YgIChannelConst.CHANNEL_ID_tencent).getSmsPayAdapter(main);
		assertTrue(tencent.onPrePay(main, "product_nofee", listener()).isDisposed());

		// The tom and tencent calls above yield two failed entries in all, and no success.
		assertEquals(List.of("failed", "failed"), heard);
	}
}
