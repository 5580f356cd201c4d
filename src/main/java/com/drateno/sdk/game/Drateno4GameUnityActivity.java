/*
 * Runs the Unity player activity and forwards its pause, resume and destroy to Drateno4GameBasic,
 * each after the superclass handler.
 */
package com.drateno.sdk.game;

import android.os.Bundle;

import com.share.android.utils.YLog;
import com.unity3d.player.UnityPlayerActivity;

/**
 * 该类支持Unity接入
 */
public class Drateno4GameUnityActivity extends UnityPlayerActivity {

	private static final String TAG="Yodo14GameUnityActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Runs after Unity's own teardown; the instance comes from getInstance.
		Drateno4GameBasic.getInstance().destroy(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Drateno4GameBasic.getInstance().onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		YLog.i(TAG, "Drateno4GameUnityActivity onResume");
		Drateno4GameBasic.getInstance().onResume(this); 
	}
}
