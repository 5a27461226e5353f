// Stand-in for the game engine (no GL drawing): scene touch listener, gets the touches no touch area consumed.
package org.andengine.c.d;

public interface c {
    boolean a(e scene, org.andengine.input.a.a_2 event);
}
