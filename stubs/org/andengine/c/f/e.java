// Stand-in for the game engine (no GL drawing): button click listener.
package org.andengine.c.f;

public interface e {
    void a(d button, float localX, float localY);
}
