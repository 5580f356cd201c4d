/*
 * Robolectric tests of exitGame across channels: which confirm dialog appears, what the exit
 * listener hears, and whether the SDK is torn down. heard collects each canExit in order, and
 * exitConfirm opens the dialog, drains the main looper and returns the newest alert.
 */
package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.Drateno4GameSmsPay;
import com.drateno.sdk.game.basic.YgBasicAdapterTouchpay;
import com.hg.android.cocos2dx.hgext.Main;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/**
	 * JUnit makes a new test instance per method, so each test starts with an empty list.
	 */
	private final List<Boolean> heard = new ArrayList<Boolean>();
	private final Drateno4GameBasic.Drateno4GameExitListener listener = new Drateno4GameBasic.Drateno4GameExitListener() {
		@Override
		public void onGameExit(boolean canExit) {
			heard.add(canExit);
		}
	};

	private AlertDialog exitConfirm(Main main) {
		Drateno4GameBasic.getInstance().exitGame(main, listener);
		GameStarter.idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void confirmingTheTouchpayExitReachesTheListenerAndEndsTheSdk() throws Exception {
		Main main = GameStarter.startMain("46000");
		Drateno4GameSmsPay pay = Drateno4GameSmsPay.getInstance();

		// The negative button reports false and leaves the SDK in place, as the channel name that
		// still reads touchpay shows.
		exitConfirm(main).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		GameStarter.idle();
		assertEquals("touchpay", Drateno4GameBasic.getInstance().getPayChannelName(main));
		// The positive button reports true and destroys the SDK, so getInstance afterwards hands
		// out a new pay singleton.
		exitConfirm(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameStarter.idle();

		assertEquals(List.of(false, true), heard);
		assertNotSame(pay, Drateno4GameSmsPay.getInstance());
		// a later call gets a working SDK again, not a silent no-op
		assertEquals("touchpay", Drateno4GameBasic.getInstance().getPayChannelName(main));
	}

	@Test
	public void touchpayWithoutSmsPayShowsTheDefaultConfirm() throws Exception {
		Main main = GameStarter.startMain("46000");

		// A new adapter that was never inited has SMS pay off and falls back to the default
		// confirm; its positive button sends true.
		new YgBasicAdapterTouchpay().exitGame(main, listener); // not inited, so SMS pay is off
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameStarter.idle();

		assertEquals(List.of(true), heard);
	}

	@Test
	public void telecomExitShowsTheBasicConfigTexts() throws Exception {
		// 46003 selects telecom, whose dialog title and message come from the basic config.
		Main main = GameStarter.startMain("46003");

		AlertDialog dialog = exitConfirm(main);

		assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
		assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void withoutSimTheDefaultConfirmTellsOnlyTheListener() throws Exception {
		// An empty SIM gives no pay channel, so exitGame shows the default confirm titled 游戏退出.
		Main main = GameStarter.startMain("");

		AlertDialog dialog = exitConfirm(main);
		assertEquals("游戏退出", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameStarter.idle();

		assertEquals(List.of(true), heard);
		assertEquals("", Drateno4GameBasic.getInstance().getPayChannelName(main)); // no channel, yet not destroyed
		// The publish channel comes from the manifest meta-data, so it is there even with no SIM.
		assertEquals("baidu", Drateno4GameBasic.getInstance().getPublishChannelName(main));
	}
}
