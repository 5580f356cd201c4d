/*
 * Builds Drateno4GameUnityActivity with a SIM of operator code 46000 and walks it through its
 * lifecycle, checking what the SDK does at each step. After setup, the activity is the SDK's
 * current activity and the pay channel is touchpay. Pausing logs an onPause line under the
 * YgAnalytics tag. After stop and destroy, the current activity is cleared to null.
 */
package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.Drateno4GameBasicInner;
import com.drateno.sdk.game.Drateno4GameUnityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityActivityTest {

	@Test
	public void unityActivityHandsItsLifecycleToTheSdk() {
		GameStarter.putSim("46000");
		ActivityController<Drateno4GameUnityActivity> controller = Robolectric.buildActivity(Drateno4GameUnityActivity.class).setup();
		Drateno4GameUnityActivity unity = controller.get();
		assertSame(unity, Drateno4GameBasicInner.getInstance().getCurrentActivity());
		assertEquals("touchpay", Drateno4GameBasic.getInstance().getPayChannelName(unity));

		controller.pause();
		assertEquals("onPause " + Drateno4GameUnityActivity.class.getName(),
				ShadowLog.getLogsForTag("YgAnalytics").get(1).msg);
		controller.stop().destroy();
		assertNull(Drateno4GameBasicInner.getInstance().getCurrentActivity());
	}
}
