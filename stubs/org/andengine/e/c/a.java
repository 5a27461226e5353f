// Stand-in for the game engine (no GL drawing): callback receiving a dialog's result.
package org.andengine.e.c;

public interface a {
    void a(Object result);
}
