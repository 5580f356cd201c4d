/*
 * Community adapter backed by the PKGame library. The community and PK pages both launch the
 * PKGame activity with the same extras. Scores and challenge results go through the
 * CpInvokeOnGameEnd held by the current basic adapter, which is cast to YgBasicAdapterTom.
 * notifyChallengeStart stores the id and starts a single game; notifyChallengeOver submits the
 * score, tells the registered listener, and clears the basic adapter's invoke state. The rank,
 * friend, achievement, circle, more-games and recommend pages do nothing.
 */
package com.drateno.sdk.game.community;

import android.app.Activity;
import android.content.Intent;

import com.tom.pkgame.PKGame;
import com.tom.pkgame.apis.Apis;
import com.tom.pkgame.apis.CpInvokeOnGameEnd;
import com.drateno.sdk.game.Drateno4GameBasicInner;
import com.drateno.sdk.game.Drateno4GameChallengeListener;
import com.drateno.sdk.game.basic.YgBasicAdapterTom;

public class YgCommunityAdapterTom extends YgCommunityAdapterBase {

	/**
	 * Set by setChallengeListener and called back when a challenge ends.
	 */
	private Drateno4GameChallengeListener mChallengeListener;
	/**
	 * Holds the id from the latest notifyChallengeStart; read back through getChallengeId.
	 */
	private String mChallengeId;
	private String mExtra;

	@Override
	public void showCommunity(Activity activity) {
        // Opens PKGame with open type 0 at view p01 in engine mode; showPKPage sends the identical
        // intent.
        Intent gameIntent = new Intent(activity, PKGame.class);
        gameIntent.putExtra("openType", 0);
        // 打开指定的viewid
        gameIntent.putExtra("load_view_id", "p01");
        //是否@引擎环境中打开
        gameIntent.putExtra("engineeMode", true);
        activity.startActivity(gameIntent);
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
		// The leaderboard name is not used; the score goes to whatever end-of-game hook the basic
		// adapter holds, and with no hook the score is dropped without notice.
		YgBasicAdapterTom basicAdapter = (YgBasicAdapterTom) Drateno4GameBasicInner.getInstance().getCurBasicAdapter(activity);
		CpInvokeOnGameEnd cpInvokeOnGameEnd = basicAdapter.getCpInvokeOnGameEnd();
		if(null != cpInvokeOnGameEnd) {
			cpInvokeOnGameEnd.submitScore(activity, score, "");
		}
		
 	}

	@Override
	public void openAchievement(Activity activity, String achievement) {
		
	}

	@Override
	public void showPKPage(Activity activity) {
        Intent gameIntent = new Intent(activity, PKGame.class);
        gameIntent.putExtra("openType", 0);
        // 打开指定的viewid
        gameIntent.putExtra("load_view_id", "p01");
        //是否@引擎环境中打开
        gameIntent.putExtra("engineeMode", true);
        activity.startActivity(gameIntent);
	}

	@Override
	public void showMoreGamesPage(Activity activity) {
		
	}

	@Override
	public void showRecommendGamePage(Activity activity) {
		
	}

	@Override
	public void setChallengeListener(Drateno4GameChallengeListener challengeListener) {
		mChallengeListener = challengeListener;
	}

	public Drateno4GameChallengeListener getChallengeListener() {
		return mChallengeListener;
	}

	public String getChallengeId() {
		return mChallengeId;
	}
	
	public String getExtra() {
		return mExtra;
	}

	@Override
	public void notifyChallengeStart(Activity activity, String challengeId) {
		mChallengeId = challengeId;
        // Stores the id before starting the game so it can be read while the challenge runs.
        Apis.getInstance().getGamehallService().startSingleGame(activity);
	}
	
	@Override
	public void notifyChallengeOver(Activity activity, String challengeId, int score) {
		//submit score
		YgBasicAdapterTom basicAdapter = (YgBasicAdapterTom) Drateno4GameBasicInner.getInstance().getCurBasicAdapter(activity);
		CpInvokeOnGameEnd cpInvokeOnGameEnd = basicAdapter.getCpInvokeOnGameEnd();
		if(null != cpInvokeOnGameEnd) {
			cpInvokeOnGameEnd.submitScore(activity, score, "");
			//notify to cp
			boolean submitFlag =  true;
			// Reports success with the flag fixed at true; the listener is called only when a hook
			// existed to take the score.
			mChallengeListener.onChallengeFinished(submitFlag, challengeId, score);
		}

		// Runs whether or not a hook was present, so each challenge end resets the basic adapter's
		// invoke state.
		basicAdapter.clearInvoke();
	}

}
