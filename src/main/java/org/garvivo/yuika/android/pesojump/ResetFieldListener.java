/*
 * Timer callback that clears the scene's inTransition flag and, when selectedMenuSprites is set,
 * calls p() on its first two sprites.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ResetFieldListener implements a {
    final GameScene gameScene;

    ResetFieldListener(GameScene owner) {
        this.gameScene = owner;
    }

    @Override
    public void a(b variable) {
        gameScene.inTransition = false;
        // A non-null list must hold at least two sprites, or get(1) throws.
        if(gameScene.selectedMenuSprites != null){
            ((org.andengine.c.c.a_2) gameScene.selectedMenuSprites.get(0)).p();
            ((org.andengine.c.c.a_2) gameScene.selectedMenuSprites.get(1)).p();
        }
    }
}
