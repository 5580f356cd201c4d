/*
 * Checks the app's launch sequence under Robolectric. Starting the app with a SIM of operator code
 * 46000 must reach a Drateno4GameSplashActivity that is already finishing, and then Main. A splash
 * that is recreated partway through its run must still start Main only one time. The second test
 * builds the splash itself, moves the main looper's clock ahead ten seconds so delayed messages
 * fire, and then counts the start intents that were recorded.
 */
package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.drateno.sdk.game.Drateno4GameSplashActivity;
import com.hg.android.cocos2dx.hgext.Main;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherShowsTheSplashPictureThenMain() throws Exception {
		// The test expects the reached activities in the order they started: the splash at index 0
		// and Main at index 1.
		List<Activity> reached = GameStarter.startApp("46000");

		assertEquals(2, reached.size());
		Activity splash = reached.get(0);
		assertTrue(splash instanceof Drateno4GameSplashActivity);
		// The splash must already be finishing, so it does not stay behind Main.
		assertTrue(splash.isFinishing());
		// Walks from the window's content frame to the splash's own root layout, which is its
		// first child. The next line goes on to that layout's first child, whose background holds
		// the picture.
		ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		BitmapDrawable picture = (BitmapDrawable) ((ViewGroup) layout.getChildAt(0)).getBackground();
		// The decoded bitmap's pixel width is how the test tells which picture is shown.
		assertEquals(320, picture.getBitmap().getWidth()); // drawable drateno_logo
		assertTrue(reached.get(1) instanceof Main);
	}

	@Test
	public void aSplashRecreatedMidwayStartsMainOnce() {
		GameStarter.putSim("46000");
		// setup drives create, start and resume, and recreate then replaces that instance with a
		// new one, as a configuration change does.
		Robolectric.buildActivity(Drateno4GameSplashActivity.class).setup().recreate(); // e.g. turned
		// Moving the main looper ahead ten seconds runs every delayed message that falls due in
		// that time, whichever splash instance posted it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		int started = 0;
		// getNextStartedActivity removes one recorded intent per call and gives null when none
		// remain, so the loop counts every start recorded in this test.
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; started++) {
			assertEquals(Main.class.getName(), intent.getComponent().getClassName());
		}
		// A count of two would mean the destroyed splash and the recreated one each started Main.
		assertEquals(1, started);
	}
}
