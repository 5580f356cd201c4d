/*
 * Checks on the touchpay channel that the more-games page opens as an alert titled 更多游戏, and that
 * isMusicAvailable follows Drateno4GameBasicInner.isSpecificPayTouchPay.
 */
package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.Drateno4GameBasicInner;
import com.drateno.sdk.game.Drateno4GameCommunity;
import com.hg.android.cocos2dx.hgext.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

	@Test
	public void touchpayShowsMoreGamesAndTellsTheMusicState() throws Exception {
		Main main = GameStarter.startMain("46000");

		Drateno4GameCommunity.getInstance().showMoreGamesPage(main);
		// idle lets the posted dialog appear before getLatestAlertDialog reads it.
		GameStarter.idle();
		assertEquals("更多游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// music is the billing SDK's to tell only when touchpay is the build's set channel
		assertFalse(Drateno4GameBasic.getInstance().isMusicAvailable());
		// Setting the static flag alone flips isMusicAvailable, with the SIM and channel
		// unchanged.
		Drateno4GameBasicInner.isSpecificPayTouchPay = true;
		assertTrue(Drateno4GameBasic.getInstance().isMusicAvailable());
	}
}
