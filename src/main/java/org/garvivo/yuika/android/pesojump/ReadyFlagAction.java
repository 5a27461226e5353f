/*
 * Sets activity3.ready to true through the owner's gameScene; ClearResultTask registers it with
 * 4.0f, the largest of its handler values.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ReadyFlagAction implements a {
    final ClearResultTask owner;

    ReadyFlagAction(ClearResultTask owner) {
        this.owner = owner;
    }

    @Override
    public void a(b pTimerHandler) {
        owner.gameScene.activity3.ready = true;
    }
}
