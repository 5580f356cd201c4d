/*
 * Exposes the channel's game-community features (leaderboards, achievements, battle, more-games
 * and recommended-game pages, score and achievement submission, challenge events) as a lazily
 * created singleton. The constructor asks YgChannelAdapterFactory for the community adapter, using
 * the context that Drateno4GameBasicInner must already hold. Each public call checks that adapter
 * and posts the forwarding call to Drateno4GameBasicInner's main handler, so the adapter call runs
 * later on that handler's thread rather than inside the caller. The singleton registers itself
 * with YgInstanceManage, whose destroyInstance callback drops the static reference so the next
 * getInstance resolves the adapter again.
 */
package com.drateno.sdk.game;

import android.app.Activity;
import android.content.Context;

import com.share.android.utils.YLog;
import com.drateno.sdk.game.channel.YgChannelAdapterFactory;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.instance.manage.YgIinstanceManage;
import com.drateno.sdk.game.instance.manage.YgInstanceManage;

/**
 * 游爱游戏社区
 */
public class Drateno4GameCommunity implements YgIinstanceManage{

	private static String TAG = "Yodo14GameBasic";
	/**
	 * Created on the first getInstance and cleared by destroyInstance; the adapter is resolved
	 * once per object.
	 */
	private static Drateno4GameCommunity instance;

	private YgCommunityAdapterBase communityAdapter;
	
	public static Drateno4GameCommunity getInstance(){
		if(instance == null){
			instance = new Drateno4GameCommunity();
			// Registering under the class name lets YgInstanceManage call destroyInstance later;
			// after that, getInstance builds a fresh object and looks up the adapter again.
			YgInstanceManage.getInstance().addManage(Drateno4GameCommunity.class.getName(), instance);
		}
		return instance;
	}
	
	/**
	 * The adapter is resolved once, here, from the context already held by Drateno4GameBasicInner.
	 * If the channel has no community adapter, it stays null and every show and submit call below
	 * silently does nothing.
	 */
	private Drateno4GameCommunity(){
		Context context = Drateno4GameBasicInner.getInstance().getContext();
		communityAdapter = YgChannelAdapterFactory.getInstance().getCommunityAdapter(context);
		if(communityAdapter == null){
			YLog.e(TAG,"Drateno4GameCommunity create failed,channel is error");
		}
	}

	
	/**
	 * 强制显示原社区
	 */
	public void showCommunity(final Activity activity){
		if(communityAdapter != null){
			// The caller returns before the adapter runs; the Activity reference is captured and
			// used only when the posted Runnable executes.
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					communityAdapter.showCommunity(activity);
				}
			});
		}
	}
	
	/**
	 * 展示排行榜界面(原有API)
	 * @param activity
	 * @param leaderboardId
	 */
	public void showRankPage(final Activity activity,final String leaderboardId){
		if(communityAdapter != null){
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					communityAdapter.showRankPage(activity,leaderboardId);
				}
			});
		}
	}
	
	/**
	 * 跳转成就界面(原有API)
	 * @param activity
	 */
	public void showAchievementPage(final Activity activity){
		if(communityAdapter != null){
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					communityAdapter.showAchievementPage(activity);
				}
			});
		}
	}
	
	/**
	 * 对战界面(原有API)
	 * @param activity
	 */
	public void showPKPage(final Activity activity){
		if(communityAdapter != null){
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					communityAdapter.showPKPage(activity);
				}
			});
		}
	}

	/**
	 * 更多游戏界面(原有API)
	 * @param activity
	 */
	public void showMoreGamesPage(final Activity activity){
		if(communityAdapter != null){
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					communityAdapter.showMoreGamesPage(activity);
				}
			});
		}
	}

	/**
	 * 推荐游戏界面(原有API)
	 * @param activity
	 */
	public void showRecommendGamePage(final Activity activity){
		if(communityAdapter != null){
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					communityAdapter.showRecommendGamePage(activity);
				}
			});
		}
	}
	
	/**
	 * 提交分数(原有API)
	 * @param activity
	 * @param leaderboardId
	 * @param score
	 */
	public void submitScore(final Activity activity,final String leaderboardId,final int score){
		if(communityAdapter != null){
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					// The score goes to the adapter unchanged; this class does no range check, so
					// zero and negative values pass through.
					communityAdapter.submitScore(activity,leaderboardId, score);
				}
			});
		}
	}
	
	
	/**
	 * 解锁成就(原有API)
	 * @param activity
	 * @param achievementId
	 */
	public void submitAchievement(final Activity activity,final String achievementId){
		if(communityAdapter != null){
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					// Unlocking an achievement is forwarded to the adapter's openAchievement with
					// the same id.
					communityAdapter.openAchievement(activity,achievementId);
				}
			});
		}
	}
	
	/**
	 * 设置挑战界面监听(原有API)
	 * @param challengeListener
	 */
	public void setChallengeListener(final Drateno4GameChallengeListener challengeListener){
		if(communityAdapter != null){
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					// The listener is also set through the handler, so it takes effect only when
					// this Runnable runs, after any calls posted before it.
					communityAdapter.setChallengeListener(challengeListener);
				}
			});
		}
	}

	/**
	 * 通知开始挑战(原有API)
	 * @param activity
	 * @param challengeId
	 */
	public void notifyChallengeStart(final Activity activity,final String challengeId){
		if(communityAdapter != null){
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					communityAdapter.notifyChallengeStart(activity,challengeId);
				}
			});
		}
	}

	/**
	 * 通知完成挑战(原有API)
	 * @param activity
	 * @param challengeId
	 * @param score
	 */
	public void notifyChallengeOver(final Activity activity,final String challengeId,final int score){
		if(communityAdapter != null){
			Drateno4GameBasicInner.getInstance().getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					communityAdapter.notifyChallengeOver(activity,challengeId,score);
				}
			});
	    }
    }

	/**
	 * May return null when the channel has no community adapter, and calls made through it skip
	 * the main-handler posting used by this class.
	 */
	public YgCommunityAdapterBase getCurCommunityAdapter(){
		return communityAdapter;
	}

	@Override
	public void destroyInstance() {
		// Only the static reference is cleared; an object a caller still holds keeps its adapter
		// and keeps working.
		instance = null;

	}
}
