// Stand-in for the cocos2d-x engine's Java activity (not the engine's code): keeps the running activity and the resource package name.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context context;
	private static String packageName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	public static Context getContext() {
		return context;
	}

	public static void setPackageName(Activity activity, String packageName) {
		Cocos2dxActivity.packageName = packageName;
	}
}
