// Stand-in for the China Mobile game billing SDK (not the vendor's code): there is no game catalogue, so it says so in a dialog.
package cn.cmgame.billing.api;

import android.app.AlertDialog;
import android.content.Context;

public class GameInterface {
	public static void viewMoreGames(Context context) {
		new AlertDialog.Builder(context)
				.setTitle("更多游戏")
				.setMessage("暂无更多游戏")
				.setPositiveButton("确定", null)
				.show();
	}
}
