package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.drateno.sdk.game.Drateno4GameSplashActivity;
import com.hg.android.cocos2dx.hgext.Main;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherShowsTheSplashPictureThenMain() throws Exception {
		List<Activity> reached = GameStarter.startApp("46000");

		assertEquals(2, reached.size());
		Activity splash = reached.get(0);
		assertTrue(splash instanceof Drateno4GameSplashActivity);
		assertTrue(splash.isFinishing());
		ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		BitmapDrawable picture = (BitmapDrawable) ((ViewGroup) layout.getChildAt(0)).getBackground();
		assertEquals(320, picture.getBitmap().getWidth()); // drawable drateno_logo
		assertTrue(reached.get(1) instanceof Main);
	}
}
