/*
 * Opens the about dialog through Yodo1Tools.optionsInfo, checks its title and text, and closes it
 * with its positive button. It then runs payLevels with TouchPay set to paid, reads the result
 * code, and checks the publish channel name.
 */
package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.chinagame.billing.TouchPay;
import com.drateno.localization.Yodo1Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Yodo1ToolsTest {

	@Test
	public void aboutPurchaseResultAndPublishChannel() throws Exception {
		GameStarter.startMain("46000");

		Yodo1Tools.optionsInfo();
		GameStarter.idle();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("关于", shadowOf(about).getTitle().toString());
		assertEquals("游戏类型：射击\n版本：1.0\n客服电话：000-00000000\n客服邮箱：support@example.com",
				shadowOf(about).getMessage().toString());
		about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameStarter.idle();

		TouchPay.setPayResult(1);
		Yodo1Tools.payLevels();
		// The result reads -1 before the queued work runs. After idle it reads 0 once, and the
		// next read is -1 again, so reading the result consumes it.
		assertEquals(-1, Yodo1Tools.getCtayxGameResult());
		GameStarter.idle();
		assertEquals(0, Yodo1Tools.getCtayxGameResult());
		assertEquals(-1, Yodo1Tools.getCtayxGameResult());

		assertEquals("baidu", Yodo1Tools.getPublishChannelName());
	}
}
