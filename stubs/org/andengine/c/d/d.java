// Stand-in for the game engine (no GL drawing): touch area registered on a scene. The scene hit-tests
// it in scene coordinates and hands it the event with coordinates local to the area.
package org.andengine.c.d;

public interface d {
    boolean containsScenePoint(float sceneX, float sceneY);

    /** Returns true when the area consumed the event. */
    boolean onAreaTouch(org.andengine.input.a.a_2 event, float localX, float localY);
}
