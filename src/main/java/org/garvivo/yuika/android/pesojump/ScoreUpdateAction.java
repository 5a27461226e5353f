package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

/**
 * Timer callback that plays the rank sound with a pitch taken from the rank scale.
 */
class ScoreUpdateAction implements a {
    final ClearResultTask owner;
    private final float targetX;

    ScoreUpdateAction(ClearResultTask owner, float targetX) {
        this.owner = owner;
        this.targetX = targetX;
    }

    @Override
    public void a(b pTimerHandler) {
        // Subtracting 0.2 maps rank scales from 0.7 to 1.2 onto pitch values from 0.5 to 1.0.
        owner.gameScene.rankSound.a(targetX - 0.2f);
        owner.gameScene.activity3.playSound(owner.gameScene.rankSound);
    }
}
