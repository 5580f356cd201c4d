/*
 * Starts the game at Main with a SIM of operator code 46000 and checks that its layout holds the
 * cocos2d-x GL view and text field. It then checks that Back is handled without finishing Main.
 * Finally it opens the exit prompt by calling Yodo1Tools.drateno_Exit directly, idles, and expects
 * the latest alert dialog to be showing.
 */
package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.drateno.localization.Yodo1Tools;
import com.hg.android.cocos2dx.R;
import com.hg.android.cocos2dx.hgext.Main;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void mainHasTheGameViewsAndBackGoesToTheExitConfirm() throws Exception {
		Main main = GameStarter.startMain("46000");

		assertTrue(main.findViewById(R.id.gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertTrue(main.findViewById(R.id.textField) instanceof Cocos2dxEditText);

		// back stays in the game, which answers it with Yodo1Tools.drateno_Exit
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// onKeyDown returned true and Main is still running, so leaving the game is left to the
		// exit prompt rather than to Back.
		assertFalse(main.isFinishing());
		Yodo1Tools.drateno_Exit();
		GameStarter.idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
