// Stand-in for the game engine (no GL drawing): horizontal text alignment.
package org.andengine.e;

public enum b_2 {
    LEFT, CENTER, RIGHT
}
