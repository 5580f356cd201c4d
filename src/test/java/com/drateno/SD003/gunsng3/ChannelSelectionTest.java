/*
 * Robolectric tests of how the SIM operator picks the pay channel and how each channel id maps to
 * its descriptor and adapters. channelFor swaps the shadowed SIM operator and then asks
 * Drateno4GameBasic for the channel name.
 */
package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.Drateno4GameCommunity;
import com.drateno.sdk.game.basic.YgBasicAdapterCMMM;
import com.drateno.sdk.game.basic.YgBasicAdapterTom;
import com.drateno.sdk.game.channel.YgChannelAdapterBase;
import com.drateno.sdk.game.channel.YgChannelAdapterFactory;
import com.drateno.sdk.game.channel.YgIChannelConst;
import com.drateno.sdk.game.community.YgCommunityAdapterTom;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterTelecom;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterTouchpay;
import com.hg.android.cocos2dx.hgext.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelSelectionTest {

	/**
	 * Each factory assertion that follows a channelFor call checks the adapter for the operator
	 * set just before it.
	 */
	private String channelFor(String operator) {
		Application app = RuntimeEnvironment.getApplication();
		GameStarter.putSim(operator);
		return Drateno4GameBasic.getInstance().getPayChannelName(app);
	}

	@Test
	public void operatorPicksAChannelTheCommonConfigSwitchesOn() {
		// 46000 and 46001 both land on touchpay and 46003 on telecom. An unlisted operator such as
		// 46099, or an empty SIM, gives "" and no SMS pay adapter.
		assertEquals("touchpay", channelFor("46000"));
		assertTrue(YgChannelAdapterFactory.getInstance().getSmsPayAdapter(RuntimeEnvironment.getApplication()) instanceof YgSmsPayAdapterTouchpay);
		assertEquals("touchpay", channelFor("46001"));
		assertEquals("telecom", channelFor("46003"));
		assertTrue(YgChannelAdapterFactory.getInstance().getSmsPayAdapter(RuntimeEnvironment.getApplication()) instanceof YgSmsPayAdapterTelecom);
		assertEquals("", channelFor("46099"));
		assertNull(YgChannelAdapterFactory.getInstance().getSmsPayAdapter(RuntimeEnvironment.getApplication()));
		assertEquals("", channelFor(""));
	}

	@Test
	public void unknownOperatorHasNoCommunityAndMoreGamesDoesNothing() throws Exception {
		// This is a full app start on an operator with no channel. With no community adapter,
		// showMoreGamesPage must do nothing and not throw, even after idle runs what was posted.
		Main main = GameStarter.startMain("46099");

		assertNull(Drateno4GameCommunity.getInstance().getCurCommunityAdapter());
		Drateno4GameCommunity.getInstance().showMoreGamesPage(main);
		GameStarter.idle();
	}

	@Test
	public void everyChannelIdBuildsItsChannel() {
		// ids and names are parallel arrays: entry i of one belongs with entry i of the other.
		int[] ids = { YgIChannelConst.CHANNEL_ID_telecom, YgIChannelConst.CHANNEL_ID_tencent, YgIChannelConst.CHANNEL_ID_tom,
				YgIChannelConst.CHANNEL_ID_cmmm, YgIChannelConst.CHANNEL_ID_uucun, YgIChannelConst.CHANNEL_ID_touchpay };
		String[] names = { "telecom", "tencent", "tom", "cmmm", "uucun", "touchpay" };
		Application app = RuntimeEnvironment.getApplication();
		for (int i = 0; i < ids.length; i++) {
			YgChannelAdapterBase channel = YgChannelAdapterFactory.createChannelFromId(ids[i]);
			assertEquals(ids[i], channel.getChannelId());
			assertEquals(names[i], channel.getChannelName());
			// Every listed channel, including cmmm with its null pay class, yields a basic
			// adapter.
			assertTrue(channel.getBasicAdapter(app) != null);
		}
		YgChannelAdapterBase tom = YgChannelAdapterFactory.createChannelFromId(YgIChannelConst.CHANNEL_ID_tom);
		assertTrue(tom.getBasicAdapter(app) instanceof YgBasicAdapterTom);
		// Tom is checked as a channel that does return a community adapter.
		assertTrue(tom.getCommunityAdapter(app) instanceof YgCommunityAdapterTom);
		YgChannelAdapterBase cmmm = YgChannelAdapterFactory.createChannelFromId(YgIChannelConst.CHANNEL_ID_cmmm);
		assertTrue(cmmm.getBasicAdapter(app) instanceof YgBasicAdapterCMMM);
		// cmmm gives a null pay class, so newAdapter returns null without trying reflection.
		assertNull(cmmm.getSmsPayAdapter(app));
		// 0 matches no channel id, so the factory returns null.
		assertNull(YgChannelAdapterFactory.createChannelFromId(0));
	}
}
