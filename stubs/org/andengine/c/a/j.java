// Stand-in for the game engine (no GL drawing): entity modifier. b(secondsElapsed, entity) advances it
// and returns the seconds it used; the entity removes it once finished.
package org.andengine.c.a;

public interface j {
    float b(float secondsElapsed, Object entity);

    boolean isFinished();

    /** Starts it over from the beginning. */
    void restart();

    /** An independent copy in its starting state. */
    j copy();
}
