package com.drateno.sdk.game;

/**
 * Told by the community adapter when a challenge ends and its score was submitted.
 */
public interface Drateno4GameChallengeListener {
	/**
	 * Called when a challenge ends; submitFlag carries the outcome of submitting the score.
	 */
	void onChallengeFinished(boolean submitFlag, String challengeId, int score);
}
