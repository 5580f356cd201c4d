/*
 * Picks the pay channel for the device and hands out that channel's basic, community and SMS pay
 * adapters. ChannelConfigInfo reads the config once, giving an optional named channel and a bit
 * mask of enabled channels. ChannelManage combines these with the SIM operator into one channel id
 * and caches a YgChannelAdapterModel per id. The outer factory forwards its calls to
 * ChannelManage. All three are lazy singletons, and the factory also registers with
 * YgInstanceManage so that destroyInstance can drop it.
 */
package com.drateno.sdk.game.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.share.android.utils.RR;
import com.share.android.utils.YLog;
import com.share.utils.OperatorUtils;
import com.drateno.sdk.game.Drateno4GameApplicaton;
import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.instance.manage.YgIinstanceManage;
import com.drateno.sdk.game.instance.manage.YgInstanceManage;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class YgChannelAdapterFactory implements IAdapterFactory, YgIChannelConst, YgIinstanceManage {
	
	private final static String TAG = "YgChannelAdapterFactory";
	
	private static YgChannelAdapterFactory instance = null;
	/**
	 * Not synchronized; registration with YgInstanceManage happens only on the call that creates
	 * the instance.
	 */
	public static YgChannelAdapterFactory getInstance() {
		if (instance == null) {
			instance = new YgChannelAdapterFactory();
			YgInstanceManage.getInstance().addManage(YgChannelAdapterFactory.class.getName(), instance);
		}
		return instance;
	}
	
	private YgChannelAdapterFactory() {
	}
	
	@Override
	public YgBasicAdapterBase getBasicAdapter(Context context) {
		// Resolves the current model through ChannelManage, which may create and cache it on this
		// call.
		return ChannelManage.getInstance().getCurChannelModel(context).getBasicAdapter();
	}

	@Override
	public YgSmsPayAdapterBase getSmsPayAdapter(Context context) {
		YgSmsPayAdapterBase adapter = null;
		YgChannelAdapterModel model = ChannelManage.getInstance().getCurChannelModel(context);
		YgChannelAdapterBase channelAdapter = model.getChannelAdapter();
		// A model for channel id 0 has no channel adapter, so the result stays null.
		if (channelAdapter != null) {
			// When the config names touchpay or telecom as the specific channel, the operator
			// check is skipped; otherwise isMatchedOperator must agree, so a touchpay channel on a
			// telecom SIM (operator 4) yields null.
			if (isCheckSmsStateFromOperSDK(channelAdapter.getChannelId())) {
				adapter = model.getSmsPayAdapter();
			} else if(isMatchedOperator(context, channelAdapter.getChannelId())) {
				adapter = model.getSmsPayAdapter();
			}
		}
		return adapter;
	}
	
	/**
	 * True only for touchpay or telecom, and only when payChannelName in the config names a
	 * channel.
	 */
	private boolean isCheckSmsStateFromOperSDK(int channelId) {
		if (channelId == CHANNEL_ID_touchpay
				|| channelId == CHANNEL_ID_telecom) {
			if (isSpecificPayChannelId()) {// 指定支付通道的情况 需要 特殊处理
				return true;
			}
		}
		return false;
	}
	
	@Override
	public YgCommunityAdapterBase getCommunityAdapter(Context context) {
		return ChannelManage.getInstance().getCurChannelModel(context).getCommunityAdapter();
	}
	
	public String getPayChannelName(Context context) {
		return ChannelManage.getPayChannelName(context);
	}
	
	public boolean isSpecificPayChannelId() {
		return ChannelConfigInfo.getInstance().isSpecificPayChannelId();
	}
	
	public int getPayChannelId() {
		return ChannelConfigInfo.getInstance().getPayChannelId();
	}
	
	public void destroyChannel(Activity context) {
		ChannelManage.getInstance().destroy(context);
	}
	
	/**
	 * Touchpay needs a cmcc or unicom operator and cmmm needs cmcc; any other channel id passes.
	 */
	private static boolean isMatchedOperator(Context context, int channelId) {
		boolean res=true;
		
		if (channelId == CHANNEL_ID_touchpay) {
			int operatorId = OperatorUtils.getOperatorChannelId(context);
			res = (operatorId == OPERATOR_CHANNEL_ID_cmcc || operatorId == OPERATOR_CHANNEL_ID_unicom);
		} else if (channelId == CHANNEL_ID_cmmm) {
			int operatorId = OperatorUtils.getOperatorChannelId(context);
			res = (operatorId == OPERATOR_CHANNEL_ID_cmcc);
		}
		
		return res;
	}
	
	@Override
	public void destroyInstance() {
		// Only clears the static reference; the next getInstance builds and registers a new
		// factory.
		instance = null;
	}
	
	/**
	 * Returns a new adapter on each call, or null for an id with no case, such as 0.
	 */
	public static YgChannelAdapterBase createChannelFromId(int id) {
		YgChannelAdapterBase channel = null;
		if (id == CHANNEL_ID_touchpay) {
			channel = new YgChannelAdapterTouchpay();
		} else if (id == CHANNEL_ID_telecom) {
			channel = new YgChannelAdapterTelecom();
		} else if (id == CHANNEL_ID_tencent) {
			channel = new YgChannelAdapterTencent();
		} else if (id == CHANNEL_ID_tom) {
			channel = new YgChannelAdapterTom();
		} else if (id == CHANNEL_ID_cmmm) {
			channel = new YgChannelAdapterCmmm();
		} else if (id == CHANNEL_ID_uucun) {
			channel = new YgChannelAdapterUucun();
		}
		return channel;
	}
	
	private static class ChannelManage {
		private static ChannelManage instance = null;
		private ChannelManage() {
		}
		public static ChannelManage getInstance() {
			if (instance == null) {
				instance = new ChannelManage();
			}
			return instance;
		}
		
		/**
		 * Keyed by channel id, with one model per id for the life of this ChannelManage instance.
		 */
		private Map<Integer, YgChannelAdapterModel> mChannelList = new HashMap<Integer, YgChannelAdapterModel>();
		
		public YgChannelAdapterModel getCurChannelModel(Context context) {
			int channelId = getMatchChannelId(context);
			YgChannelAdapterModel model = null;
			// On a cache miss the model is built once and stored, so later calls reuse its lazily
			// built adapters.
			if (!mChannelList.containsKey(channelId)) {
				model = YgChannelAdapterModel.createChannelModel(context, channelId);
				if (model == null) {
					Log.e(TAG, "has not supported pay channel");
				} else {
					mChannelList.put(channelId, model);
				}
			} else {
				model = mChannelList.get(channelId);
			}
			return model;
		}
		
		/**
		 * Destroys each cached basic adapter with the activity, then drops the singleton so a
		 * later call starts with an empty cache.
		 */
		public void destroy(Activity context) {
			Iterator<YgChannelAdapterModel> iterator = mChannelList.values().iterator();
			while (iterator.hasNext()) {
				YgBasicAdapterBase basicAdapter = iterator.next().getBasicAdapter();
				if (basicAdapter != null) {
					basicAdapter.destroy(context);
				}
			}
			instance = null;
		}
		
		/**
		 * A channel named in the config wins. Otherwise the SIM operator and the support mask
		 * decide: cmcc prefers touchpay over cmmm, unicom takes touchpay, telecom takes telecom,
		 * and any operator id above zero with no match falls back to tencent, then tom. Example:
		 * mask 0x88 (touchpay and tencent) on a telecom SIM (4) has no telecom bit, so the result
		 * is tencent, 0x08. Returns 0 when nothing matches; uucun is reached only by name.
		 */
		private static int getMatchChannelId(Context context) {
			int channelId = ChannelConfigInfo.getInstance().getPayChannelId();
			// 如果指定了通道号，则直接返回
			if (ChannelConfigInfo.getInstance().isSpecificPayChannelId()) {
				return channelId;
			}
			// if not specific pay channel id
			int supportChannelIds = ChannelConfigInfo.getInstance().getSupportChannelIds();
			int matchChannelId = 0;
			boolean flag = false;
			int operatorId = OperatorUtils.getOperatorChannelId(context);
			if (operatorId == OPERATOR_CHANNEL_ID_cmcc) {
				if ((supportChannelIds&CHANNEL_ID_touchpay) > 0) {
					matchChannelId = CHANNEL_ID_touchpay;
					flag = true;
				} else if ((supportChannelIds&CHANNEL_ID_cmmm) > 0) {
					matchChannelId = CHANNEL_ID_cmmm;
					flag = true;
				}
			} else if (operatorId == OPERATOR_CHANNEL_ID_unicom) {
				if ((supportChannelIds&CHANNEL_ID_touchpay) > 0) {
					matchChannelId = CHANNEL_ID_touchpay;
					flag = true;
				}
			} else if (operatorId == OPERATOR_CHANNEL_ID_telecom) {
				if ((supportChannelIds&CHANNEL_ID_telecom) > 0) {
					matchChannelId = CHANNEL_ID_telecom;
					flag = true;
				}
			}
			if (!flag) {
				if (operatorId > 0) {
					if ((supportChannelIds&CHANNEL_ID_tencent) > 0) {
						matchChannelId = CHANNEL_ID_tencent;
						flag = true;
					} else if ((supportChannelIds&CHANNEL_ID_tom) > 0) {
						matchChannelId = CHANNEL_ID_tom;
						flag = true;
					}
				}
			}
			return matchChannelId;
		}
		
		/**
		 * Maps cmcc or unicom to touchpay and every other operator value, including unknown ones,
		 * to telecom.
		 */
		public static int getPayOperatorChannelId(Context context) {
			int opChannelId = OperatorUtils.getOperatorChannelId(context);
			if(opChannelId==OPERATOR_CHANNEL_ID_cmcc
					||opChannelId==OPERATOR_CHANNEL_ID_unicom){
				opChannelId=CHANNEL_ID_touchpay;
			}else{
				opChannelId=CHANNEL_ID_telecom;
			}
			return opChannelId;
		}
		
		/**
		 * Gives the name of the channel that getMatchChannelId picks, or "" when it picks 0.
		 */
		public static String getPayChannelName(Context context) {
			int channelId = getMatchChannelId(context);
			return ChannelConfigInfo.getInstance().getPayChannelName(channelId);
		}
	}

	/**
	 * Holds pay settings read once from the raw resource "drateno_4_game_common_config", using the
	 * application context.
	 */
	private static class ChannelConfigInfo {

		private static ChannelConfigInfo instance = null;

		private int mPayChannelId = 0;
		private String mPayChannelName = "";

		private int supportChannelIds = 0;

		/**
		 * channelIds and channelNames must stay in the same order; getPayChannelName looks names
		 * up by shared index.
		 */
		private int[] channelIds = { CHANNEL_ID_telecom, CHANNEL_ID_tencent,
				CHANNEL_ID_tom, CHANNEL_ID_cmmm, CHANNEL_ID_uucun,CHANNEL_ID_touchpay };
		private String[] channelNames = { CHANNEL_NAME_telecom,
				CHANNEL_NAME_tencent, CHANNEL_NAME_tom, CHANNEL_NAME_cmmm,
				CHANNEL_NAME_uucun,CHANNEL_NAME_touchpay };

		/**
		 * Taken from Drateno4GameApplicaton.getContext(), so that call must return a usable
		 * context before the first getInstance.
		 */
		private Context mContext = null;

		private ChannelConfigInfo() {
			mContext = Drateno4GameApplicaton.getContext();
			readSupportPayChannel(mContext);
		}

		public static ChannelConfigInfo getInstance() {
			if (null == instance) {
				instance = new ChannelConfigInfo();
			}
			return instance;
		}

		/**
		 * Clearing the instance makes the next getInstance read the config resource again.
		 */
		public void destroy() {
			instance = null;
		}

		/**
		 * On IOException the defaults stay: no specific channel and an empty support mask. The
		 * stream is closed on every path.
		 */
		private void readSupportPayChannel(Context context) {
			Properties prop = new Properties();
			InputStream in = null;
			try {
				in = context.getResources().openRawResource(
						RR.raw(context, "drateno_4_game_common_config"));
				prop.load(in);

				// payChannelName is optional; an empty or unknown name leaves mPayChannelId at 0,
				// which means no specific channel.
				mPayChannelName = prop.getProperty("payChannelName", "");
				mPayChannelId = getPayChannelIdFromName(mPayChannelName);

				// Each known channel is built only to read its config key, and its bit is set in
				// the mask when that key is enabled.
				int len = channelIds.length;
				for (int i = 0; i < len; i++) {
					YgChannelAdapterBase channel = YgChannelAdapterFactory
							.createChannelFromId(channelIds[i]);
					readSupportPay(prop, channel);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
				}
			}
		}

		private void readSupportPay(Properties prop,
				YgChannelAdapterBase channel) {
			// Boolean.parseBoolean accepts "true" in any case; a missing key or any other text
			// counts as false. Example: payTom=true and payCmmm=true give mask 0x30.
			String supStr = prop.getProperty(channel.getConfigChannelKey(),
					"false");
			boolean bflag = Boolean.parseBoolean(supStr);
			if (bflag) {
				supportChannelIds |= channel.getChannelId();
			}
		}

		/**
		 * Compares name against each channel's getChannelName, not against channelNames, and
		 * returns the first matching id or 0.
		 */
		private int getPayChannelIdFromName(String name) {

			if (name == null || name.length() == 0) {
				return 0;
			}

			int id = 0;

			int len = channelIds.length;
			for (int i = 0; i < len; i++) {
				YgChannelAdapterBase channel = YgChannelAdapterFactory
						.createChannelFromId(channelIds[i]);
				if (channel.getChannelName().equals(name)) {
					id = channelIds[i];
					break;
				}
			}
			if (id <= 0) {
				YLog.e(TAG, "specific pay channel name error");
			}

			return id;
		}

		
		// 是否指定支付通道 return ：true 指定；false 没指定
		public boolean isSpecificPayChannelId() {
			// Every channel id is positive, so any matched name makes this true.
			return mPayChannelId > 0;
		}


		public int getPayChannelId() {
			return mPayChannelId;
		}

		public int getSupportChannelIds() {
			return supportChannelIds;
		}

		/**
		 * Linear search that gives -1 when the id is absent.
		 */
		public int getChannelIdIndex(int channelId) {
			int index = -1;
			int len = channelIds.length;
			for (int i = 0; i < len; i++) {
				if (channelIds[i] == channelId) {
					index = i;
					break;
				}
			}
			return index;
		}

		/**
		 * Returns "" for an id not in channelIds, such as 0.
		 */
		public String getPayChannelName(int channelId) {
			int index = getChannelIdIndex(channelId);
			String channelName = "";
			if (index != -1) {
				channelName = channelNames[index];
			}
			return channelName;
		}
	}
}
