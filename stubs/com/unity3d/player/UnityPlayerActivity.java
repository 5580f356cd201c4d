// Stand-in for the Unity player host activity (not Unity's code): an empty Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's own class creates a UnityPlayer and shows it as its content view.
 */
public class UnityPlayerActivity extends Activity {
}
