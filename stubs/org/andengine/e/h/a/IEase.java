// Stand-in for the game engine (no GL drawing): easing function, maps linear progress 0..1 to eased progress (0 to 0, 1 to 1).
package org.andengine.e.h.a;

public interface IEase {
    /**
     * The engine's IEaseFunction takes elapsed seconds and a duration; this takes progress 0..1.
     */
    float map(float progress);
}
