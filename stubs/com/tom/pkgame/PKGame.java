// Stand-in for the Tom PK game hall SDK (not the vendor's code): the hall's screen, an empty Activity.
package com.tom.pkgame;

import android.app.Activity;

public class PKGame extends Activity {
}
