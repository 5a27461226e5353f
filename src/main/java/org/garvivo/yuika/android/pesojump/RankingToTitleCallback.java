package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

/**
 * Timer callback that returns to the title through the activity's onGameStart.
 */
class RankingToTitleCallback implements a {
    final GameScene gameScene;

    RankingToTitleCallback(GameScene owner) {
        this.gameScene = owner;
    }

    @Override
    public void a(b variable) {
        // activity2 must be set before this timer fires.
        gameScene.activity2.onGameStart();
    }
}
