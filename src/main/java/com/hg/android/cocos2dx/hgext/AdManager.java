/*
 * Keeps one lazily created ad manager that native game code reaches through static methods, some
 * of which forward to instance methods on the shared object. The native methods carry ad events
 * such as received, failed, dismissed and visibility changes back to native code, passing spots
 * and errors as integers. Ad placement per spot is described by positionData, which combines
 * anchor bit flags with margins and offsets. Offline banner images are kept in a map keyed by
 * spot.
 */
package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;

public class AdManager {

	/**
	 * Placement of one ad spot: anchor holds a combination of the ANCHOR_ bit flags, and the
	 * margins and offsets are kept exactly as passed in.
	 */
	private static class positionData {
		public int anchor = 0;
		public int marginLeft = 0;
		public int marginTop = 0;
		public int marginRight = 0;
		public int marginBottom = 0;
		public int xOffset = 0;
		public int yOffset = 0;
		
		public positionData(int anchor, int mLeft, int mTop, int mRight, int mBottom, int mOffsetX, int mOffsetY){
			this.anchor 		= anchor;
			this.marginLeft 	= mLeft;
			this.marginTop 		= mTop;
			this.marginRight 	= mRight;
			this.marginBottom 	= mBottom;
			this.xOffset 		= mOffsetX;
			this.yOffset 		= mOffsetY;
		}
	}
	
	/**
	 * Ad slots on the Java side; convertAdSpot takes an integer spot id from native code and
	 * returns one of these.
	 */
	private static enum AdSpots { 
		PHONE_BANNER_TOP, PHONE_BANNER_BOTTOM, 
		TABLET_BANNER_TOP, TABLET_BANNER_BOTTOM, 
		INTERSTITIAL_GAME_START, INTERSTITIAL_LEVEL_START,
		BANNER_TOP, BANNER_BOTTOM
	};
	
	/** 0 is defined as NO_ERROR */
	private static enum AdErrors {
		AD_ERROR_NO_ERROR, AD_ERROR_NO_IDENTIFIER, AD_ERROR_NETWORK, AD_ERROR_NO_FILL, AD_ERROR_INVALID_REQUEST, AD_ERROR_UNKNOWN
	};
	
	private static AdManager sharedInstance = null;

	private Activity mActivity;
	
	// Banner Ad and Interstitial Ad variables
	private HashMap<AdSpots, positionData>	 adPosition;
	/**
	 * Offline banner image views, at most one per spot because the map is keyed by spot.
	 */
	private HashMap<AdSpots, ImageView> 	 offlineBanner;
	
	// Interstitial ad variable
	private boolean prepareInterstitial = false;
	
	/**
	 * Anchor values are distinct powers of two so they combine with bitwise OR; for example, left
	 * plus top gives 4 | 16 = 20, and (anchor & ANCHOR_TOP) != 0 then tests the top flag alone.
	 */
	private int ANCHOR_HCENTER = 1;
	private int ANCHOR_VCENTER = 2;
	private int ANCHOR_LEFT    = 4;
	private int ANCHOR_RIGHT   = 8;
	private int ANCHOR_TOP     = 16;
	private int ANCHOR_BOTTOM  = 32;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static AdManager sharedInstance()
	{
		if(sharedInstance == null) {
			sharedInstance = new AdManager();
		}
		
		return sharedInstance;
	}
	
	/**
	 * These run in a loaded native library, so calling one before that library is loaded and its
	 * symbols are registered throws UnsatisfiedLinkError.
	 */
	public native void jniOnRequestEnableAds(boolean enable);
	public native void jniOnRequestPurchaseNoAds(boolean purchase);
	public native void jniOnFailedToReceiveAd(int spot, int error);
	public native void jniOnReceiveAd(int spot);
	public native void jniOnDismissAd(int spot);
	public native void jniOnAdVisibilityChanged(int spot, boolean visible);
	
	private void setupInstance()
	{
	}
	
	private void disposeInstance()
	{
	}
	
	public void prepareAdInstance(int adSpot, int metaSpot, String identifier)
	{
	}
	
	private void requestAdInstance(int adSpot, int metaSpot, String identifier)
	{
	}
	
	public void forgetInterstitial()
	{
	}
	
	public static boolean isInterstitialReady()
	{
		return false;
	}
	
	private static void showForceAdsDialog(String title, String confirmMessage, String purchaseNoAdsText, String okText, boolean cancelable)
	{
	}
	
	/**
	 * Builds params that size the view to its content in both width and height.
	 */
	private RelativeLayout.LayoutParams setLayoutParams(View view, positionData posData)
	{
		return new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
	}
	
	private void setAdVisibilityInstance(int adSpot, boolean visibility)
	{
	}
	
	private void requestOfflineBannerInstance(int adSpot, boolean visibility)
	{
	}
	
	private void setOfflineBannerVisibilityInstance(int adSpot, boolean visibility)
	{
	}
	
	private void setPositionInstance(int adSpot, int anchor, int marginLeft, int marginTop, int marginRight, int marginBottom, int xOffset, int yOffset)
	{
	}
	
	private static AdSpots convertAdSpot(int spotId)
	{
		return AdSpots.PHONE_BANNER_TOP;
	}
	
	/*********************************************/
	/*** JAVA INTERFACE METHODS TO C++ BEGIN   ***/
	/*********************************************/
	public static void setup()
	{
		// Static entry point for native code; it creates the shared instance if needed before
		// delegating, as dispose does as well.
		sharedInstance().setupInstance();
	}
	
	public static void dispose()
	{
		sharedInstance().disposeInstance();
	}
	
	public static int mapMetaSpot(int spot)
	{
		return 0;
	}
	
	public static void prepareAd(int adSpot, int metaSpot, String identifier)
	{
	}
	
	public static void requestAd(int adSpot, int metaSpot, String identifier)
	{
	}
	
	public static void setAdVisibility(final int adSpot, final boolean visibility)
	{
	}
	
	public static void requestOfflineBanner(int metaSpot)
	{
	}
	
	public static void setOfflineBannerVisibility(int adSpot, boolean visibility)
	{
	}
	
	public static void setPosition(int adSpot, int anchor, int marginLeft, int marginTop, int marginRight, int marginBottom, int xOffset, int yOffset)
	{
		// Passes all eight placement arguments unchanged to the shared instance.
		sharedInstance().setPositionInstance(adSpot, anchor, marginLeft, marginTop, marginRight, marginBottom, xOffset, yOffset);
	}
	
	// Banner Ads
	public static int getAdWidth(int metaSpot)
	{
		return 0;
	}

	public static int getAdHeight(int metaSpot)
	{
		return 0;
	}
	/*********************************************/
	/*** JAVA INTERFACE METHODS TO C++ END     ***/
	/*********************************************/
}
