package com.drateno.SD003.gunsng3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.drateno.sdk.game.Drateno4GameBasic;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		Application app = RuntimeEnvironment.getApplication();
		String operator = System.getProperty("operator", "");
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
		System.out.println("SIM operator: " + (operator.isEmpty() ? "(no SIM)" : operator));

		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		while (intent != null) {
			Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(activityClass, intent).setup().get();
			System.out.println("activity: " + activityClass.getName());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
			intent = shadowOf(activity).getNextStartedActivity();
		}
		String channel = Drateno4GameBasic.getInstance().getPayChannelName(activity);
		System.out.println("pay channel: " + (channel.isEmpty() ? "(none)" : channel));
	}
}
