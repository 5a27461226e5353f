// Stand-in for the game engine (no GL drawing): delay modifier, only takes time.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class d extends BaseModifier {
    public d(final float duration) {
        super(duration, null);
    }

    @Override
    protected void apply(final c_2 entity, final float progress) {
    }
}
