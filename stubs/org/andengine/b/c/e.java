// Stand-in for the game engine (no GL drawing): screen orientation.
package org.andengine.b.c;

public enum e {
    /**
     * AndEngine's ScreenOrientation also has landscape and sensor values.
     */
    PORTRAIT_FIXED
}
