// Stand-in for the game engine (no GL drawing): timer callback, called when a timer's time has passed.
package org.andengine.b.b.c;

public interface a {
    void a(b timer);
}
