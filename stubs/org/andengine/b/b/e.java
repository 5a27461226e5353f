// Stand-in for the game engine (no GL drawing): update-handler matcher, used by the scene to unregister the handlers it matches.
package org.andengine.b.b;

public interface e {
    boolean a(d handler);
}
