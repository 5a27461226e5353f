/*
 * Sets rankSound through a() to the rank scale minus 0.2, then plays it through activity3; an S
 * rank's 1.2 gives 1.0 and an E rank's 0.7 gives 0.5.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class PlayRankSoundCallback implements a {
    final ClearResultTask owner;
    private final float rankScale;

    PlayRankSoundCallback(ClearResultTask owner, float rankScale) {
        this.owner = owner;
        this.rankScale = rankScale;
    }

    @Override
    public void a(b pTimerHandler) {
        owner.gameScene.rankSound.a(rankScale - 0.2f);
        owner.gameScene.activity3.playSound(owner.gameScene.rankSound);
    }
}
