/*
 * Robolectric tests that requests made without sign-in end in the Facebook bridge's failure path,
 * and that the failure reaches the native callback on the UI thread. The shadow replaces the
 * native jniOnRequestFailed with a recorder, which marks any call made off the main looper.
 */
package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.hg.android.cocos2dx.hgext.CCFacebook;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CCFacebookTest.NativeGame.class)
public class CCFacebookTest {

	/**
	 * The native game's side of CCFacebook: records the failures it is told.
	 */
	@Implements(CCFacebook.class)
	public static class NativeGame {
		/**
		 * The list is static and shared by all tests, so signedOut clears it before each one.
		 */
		static final List<String> failures = new ArrayList<String>();

		@Implementation
		protected static void jniOnRequestFailed(int requestType, int requestIdentifier, int errorCode, String errorMessage) {
			// Each entry reads type ordinal, slash, request id, colon, message. A suffix is added
			// when the call came off the main looper, so a wrong thread makes the equality
			// assertions fail.
			failures.add(requestType + "/" + requestIdentifier + ": " + errorMessage + (Looper.getMainLooper().isCurrentThread() ? "" : " (off the UI thread)"));
		}
	}

	@Before
	public void signedOut() throws Exception {
		NativeGame.failures.clear();
		// Boots through the splash to Main with the 46000 SIM, which ChannelSelectionTest maps to
		// touchpay, before the bridge is set up.
		GameStarter.startMain("46000");
		CCFacebook.init();
		CCFacebook.registerAppId("app", "secret");
	}

	@Test
	public void requestsWithoutSignInEndInTheFailurePath() throws Exception {
		int requestId = CCFacebook.requestMe(null);
		// As the expected list shows, the authorize failure carries request id 0, not a returned
		// id.
		CCFacebook.requestAuthorize(false, "email, user_games");
		GameStarter.idle();

		assertEquals(List.of(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_SELF.ordinal() + "/" + requestId + ": no network: me",
				CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_AUTHORIZE.ordinal() + "/0: sign-in is not available"),
				NativeGame.failures);
	}

	@Test
	public void aScoreFailingOnItsWorkerThreadIsToldOnTheUiThread() throws Exception {
		int requestId = CCFacebook.requestPostScore(100);
		// Polls up to 100 times at 20 ms, about 2 s in all, because the score fails on a worker
		// thread and is then posted to the main looper, which idle drains.
		for (int i = 0; i < 100 && NativeGame.failures.isEmpty(); i++) {
			Thread.sleep(20);
			GameStarter.idle();
		}

		assertEquals(List.of(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_POST_SCORE.ordinal() + "/" + requestId + ": failed to post scores"),
				NativeGame.failures);
	}
}
