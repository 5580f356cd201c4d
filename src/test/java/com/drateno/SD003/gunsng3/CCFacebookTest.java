package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;

import com.hg.android.cocos2dx.hgext.CCFacebook;

import java.util.ArrayList;
import java.util.List;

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
		static final List<String> failures = new ArrayList<String>();

		@Implementation
		protected static void jniOnRequestFailed(int requestType, int requestIdentifier, int errorCode, String errorMessage) {
			failures.add(requestType + "/" + requestIdentifier + ": " + errorMessage);
		}
	}

	@Test
	public void requestsWithoutSignInEndInTheFailurePath() throws Exception {
		GameStarter.startMain("46000");
		CCFacebook.init();
		CCFacebook.registerAppId("app", "secret");

		int requestId = CCFacebook.requestMe(null);
		CCFacebook.requestAuthorize(false, "email, user_games");
		GameStarter.idle();

		assertEquals(List.of(CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_TYPE_SELF.ordinal() + "/" + requestId + ": no network: me",
				CCFacebook.FacebookRequestType.FACEBOOK_REQUEST_AUTHORIZE.ordinal() + "/0: sign-in is not available"),
				NativeGame.failures);
	}
}
