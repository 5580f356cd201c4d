package com.drateno.sdk.game.ui;

import android.app.Dialog;
import android.content.Context;

import com.share.android.utils.RR;

/**
 * Full-screen dialog shown behind the telecom pay, with the drawable drateno_4_game_telecom_pay_bg
 * as its background when the build has it.
 */
public class YgTelecomBgDialog extends Dialog {

	public YgTelecomBgDialog(Context context) {
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		int bgId = RR.drawable(context, "drateno_4_game_telecom_pay_bg");
		// getIdentifier gives 0 for a missing drawable, and then the theme's own background stays.
		if (bgId > 0) {
			getWindow().setBackgroundDrawableResource(bgId);
		}
	}
}
