package com.drateno.SD003.gunsng3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.hg.android.cocos2dx.hgext.Main;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone does, for the tests and the Launcher.
 */
public final class GameStarter {

	/**
	 * Puts in a SIM of the operator, e.g. "46000"; "" is no SIM.
	 */
	public static void putSim(String operator) {
		Application app = RuntimeEnvironment.getApplication();
		// The TelephonyManager shadow serves this operator to every later query until the next
		// putSim.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}

	/**
	 * Puts in the SIM, starts the manifest's launcher activity, lets each activity run its timers
	 * and follows the ones it starts; gives them in order.
	 */
	public static List<Activity> startApp(String operator) throws ClassNotFoundException {
		putSim(operator);
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		List<Activity> reached = new ArrayList<Activity>();
		while (intent != null) {
			// The class is loaded by name because each next activity comes from the intent the
			// previous one started.
			Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
			reached.add(activity);
			// Ten seconds of looper time lets splash timers fire, so each activity gets to start
			// its successor.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
			// The loop ends when an activity starts nothing further.
			intent = shadowOf(activity).getNextStartedActivity();
		}
		return reached;
	}

	public static Main startMain(String operator) throws ClassNotFoundException {
		List<Activity> reached = startApp(operator);
		// The last activity reached is taken as Main; the cast fails if the chain ends anywhere
		// else.
		return (Main) reached.get(reached.size() - 1);
	}

	/**
	 * Runs what the app posted to the main thread.
	 */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
