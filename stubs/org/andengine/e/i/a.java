// Stand-in for the engine's system flags (no GL): d tells whether the platform is Honeycomb or later.
package org.andengine.e.i;

import android.os.Build;

public class a {
   
   public static final boolean d = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
}
