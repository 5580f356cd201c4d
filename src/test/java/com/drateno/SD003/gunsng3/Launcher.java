package com.drateno.SD003.gunsng3;

import android.app.Activity;

import com.drateno.sdk.game.Drateno4GameBasic;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does what the phone does. It puts in a SIM of the operator given as -Doperator=46000
 * (none: no SIM), starts the manifest's launcher activity, lets each screen run its timers and
 * follows the activities it starts, printing each one and the pay channel chosen.
 * Run: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Doperator=46000
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		// With no -Doperator this is an empty string, which stands for no SIM.
		String operator = System.getProperty("operator", "");
		System.out.println("SIM operator: " + (operator.isEmpty() ? "(no SIM)" : operator));
		List<Activity> reached = GameStarter.startApp(operator);
		for (Activity activity : reached) {
			System.out.println("activity: " + activity.getClass().getName());
		}
		// The pay channel is asked of the last activity reached, and an empty name prints as
		// (none).
		String channel = Drateno4GameBasic.getInstance().getPayChannelName(reached.get(reached.size() - 1));
		System.out.println("pay channel: " + (channel.isEmpty() ? "(none)" : channel));
	}
}
