/*
 * Contract that a channel's community adapter fulfils. It covers page openers that take the
 * current Activity, score and achievement reporting, and a challenge lifecycle driven by
 * notifyChallengeStart and notifyChallengeOver.
 */
package com.drateno.sdk.game.community;

import android.app.Activity;

import com.drateno.sdk.game.Drateno4GameChallengeListener;

/**
 * What a channel's community adapter offers to Drateno4GameCommunity.
 */
public interface YgICommunityAdapter {
	void showCommunity(Activity activity);

	void showRankPage(Activity activity, String leaderboard);

	void showFriendPage(Activity activity);

	void showAchievementPage(Activity activity);

	void showCirclePage(Activity activity);

	void submitScore(Activity activity, String leaderboard, int score);

	void openAchievement(Activity activity, String achievement);

	void showPKPage(Activity activity);

	void showMoreGamesPage(Activity activity);

	void showRecommendGamePage(Activity activity);

	/**
	 * Registers where challenge results go; under the listener's contract it is told when a
	 * challenge ends and its score was submitted.
	 */
	void setChallengeListener(Drateno4GameChallengeListener challengeListener);

	void notifyChallengeStart(Activity activity, String challengeId);

	void notifyChallengeOver(Activity activity, String challengeId, int score);
}
