/*
 * Community adapter for the billing library's GameInterface. Of the community calls, only
 * showMoreGamesPage reaches the library. The other pages, score submission and challenge start
 * return without effect, and the challenge listener is not stored. notifyChallengeOver runs two
 * private steps in a fixed order: errorCorrection, then submitChallengeScore.
 */
package com.drateno.sdk.game.community;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.drateno.sdk.game.Drateno4GameChallengeListener;

public class YgCommunityAdapterTouchpay extends YgCommunityAdapterBase {
	
	private static final String TAG = YgCommunityAdapterTouchpay.class.getSimpleName();
	private Drateno4GameChallengeListener mChallengeListener;
	private String mChallengeId;
	private String mCrossId;
	
	@Override
	public void showCommunity(Activity activity) {
		
	}

	@Override
	public void showRankPage(Activity activity, String leaderboard) {
		
	}
	
	@Override
	public void showFriendPage(Activity activity) {
		
	}

	@Override
	public void showAchievementPage(Activity activity) {
		
	}

	@Override
	public void showCirclePage(Activity activity) {
		
	}

	@Override
	public void submitScore(Activity activity, String leaderboard, int score) {
		
	}

	@Override
	public void openAchievement(Activity activity, String achievement) {
		
	}

	@Override
	public void showPKPage(Activity activity) {
		
	}
    
	@Override
	public void showMoreGamesPage(Activity activity) {
		// Hands the activity to GameInterface, which shows its more-games screen.
		GameInterface.viewMoreGames(activity);
	}

	@Override
	public void showRecommendGamePage(Activity activity) {
		
	}

	@Override
	public void setChallengeListener(
			Drateno4GameChallengeListener challengeListener) {
		
	}

	@Override
	public void notifyChallengeStart(Activity activity,
			String challengeId) {
		
	}

	@Override
	public void notifyChallengeOver(Activity activity, String challengeId,
			int score) {
		errorCorrection(activity);
		
		submitChallengeScore(activity, challengeId, score);
	}

	private boolean isUserLoggedIn() {
		return false;
		
	}

	private void submitChallengeScore(Activity activity, String challengeId, int score) {
		
	}

	private void errorCorrection(Activity activity) {
		
	}
}
