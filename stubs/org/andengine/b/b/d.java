// Stand-in for the game engine (no GL drawing): update handler, called once per engine tick while registered on the current scene.
package org.andengine.b.b;

public interface d {
    void a(float secondsElapsed);

    void n();
}
