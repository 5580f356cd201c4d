package com.hg.android.cocos2dx.hgext;

import android.os.Bundle;

import com.drateno.sdk.game.Drateno4GameBasic;
import com.hg.android.cocos2dx.Application;
import com.hg.android.cocos2dx.R;

/**
 * The game's main activity, started by the splash (mainClassName in the basic config). It keeps
 * the About texts that Yodo1Tools.optionsInfo shows and hands its lifecycle to the game SDK.
 */
public class Main extends Application {

	/**
	 * These are static so Yodo1Tools.optionsInfo can read them without this activity. They stay
	 * null until onCreate runs.
	 */
	public static String infomess;
	public static String message_game1;
	public static String message_game2;
	public static String message_game5;
	public static String message_game6;
	public static String drateno_sure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		infomess = getString(R.string.info);
		message_game1 = getString(R.string.messgae_game);
		message_game2 = getString(R.string.message_vision);
		message_game5 = getString(R.string.message_game_num);
		message_game6 = getString(R.string.message_game_email);
		drateno_sure = getString(R.string.drateno_sure);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Drateno4GameBasic.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Drateno4GameBasic.getInstance().onPause(this);
	}

	@Override
	protected void onDestroy() {
		// destroy ends the SDK's singletons when the main activity goes; a later getInstance
		// builds a working SDK again.
		super.onDestroy();
		Drateno4GameBasic.getInstance().destroy(this);
	}
}
