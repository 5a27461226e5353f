/*
 * Timer callback that passes false to a() of one stage sprite, chosen from the stage id.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class HideOldStageCallback implements a {
    final GameScene gameScene;
    private final int stageId;

    HideOldStageCallback(GameScene owner, int stageId){
        this.gameScene = owner;
        this.stageId = stageId;
    }

    @Override
    public void a(b variable) {
        // Integer division maps ids to slots: 10 → 0, 20 → 1, 25 → 1. An id below 10 gives -1 and
        // throws.
        gameScene.stageSprites[stageId / 10 - 1].a(false);
    }
}
