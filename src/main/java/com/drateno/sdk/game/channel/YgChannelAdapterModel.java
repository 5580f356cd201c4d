/*
 * Holds one channel's adapters for a given context, building each on first request and keeping it.
 * The channel adapter comes from YgChannelAdapterFactory.createChannelFromId and is the source of
 * the basic, community and SMS pay adapters; the basic one is built and initialized in the
 * constructor.
 */
package com.drateno.sdk.game.channel;

import android.content.Context;

import com.share.android.utils.YLog;
import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;

public class YgChannelAdapterModel {
	
	private static String TAG = "YgChannelAdapterModel";
	
	private int mChannelId = 0;
	private YgBasicAdapterBase mBasicAdapter = null;
	private YgCommunityAdapterBase mCommunityAdapter = null;
	private YgSmsPayAdapterBase mSmsPayAdapter = null;
	private YgChannelAdapterBase mChannelAdapter = null;
	
	private Context mContext = null;
	
	public YgChannelAdapterModel(Context context, int channelId) {
		this.mChannelId = channelId;
		this.mContext = context;
		init();
	}
	
	private void init() {
		getBasicAdapter();
	}
	
	/**
	 * The basic adapter gets init(mContext) once, right after creation; later calls return the
	 * cached one.
	 */
	public YgBasicAdapterBase getBasicAdapter() {
		if (mBasicAdapter == null) {
			YgChannelAdapterBase channelAdapter = getChannelAdapter();
			if (channelAdapter != null) {
				mBasicAdapter = channelAdapter.getBasicAdapter(mContext);
				mBasicAdapter.init(mContext);
			}
		}
		return mBasicAdapter;
	}
	
	public YgCommunityAdapterBase getCommunityAdapter() {
		// A model of no known channel (id 0) has no channel adapter, and so no community adapter.
		if (mCommunityAdapter == null && getChannelAdapter() != null) {
			mCommunityAdapter = getChannelAdapter().getCommunityAdapter(mContext);
		}
		return mCommunityAdapter;
	}
	
	public YgSmsPayAdapterBase getSmsPayAdapter() {
		if (mSmsPayAdapter == null && getChannelAdapter() != null) {
			mSmsPayAdapter = getChannelAdapter().getSmsPayAdapter(mContext);
		}
		return mSmsPayAdapter;
	}
	
	/**
	 * For an id with no channel this stays null and the error is logged on every call, so the
	 * other getters then return null.
	 */
	public YgChannelAdapterBase getChannelAdapter() {
		if (mChannelAdapter == null) {
			mChannelAdapter = YgChannelAdapterFactory.createChannelFromId(mChannelId);
		}
		if (mChannelAdapter == null) {
			YLog.e(TAG, "getChannelAdapter is null");
		}
		return mChannelAdapter;
	}
	
	public static YgChannelAdapterModel createChannelModel(Context context, int channelId) {
		return new YgChannelAdapterModel(context, channelId);
	}
	
	
}
