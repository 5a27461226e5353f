package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

/**
 * Timer callback one second after the title is built: the help pages (gfx/help1 to gfx/help7)
 * are loaded into helpTexture, so the title itself appears without waiting for them. Loading
 * happens once per title scene.
 */
class TitleDelayedCallback implements a {
    final TitleScene scene;

    TitleDelayedCallback(TitleScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        if (scene.helpTexture != null) {
            return;
        }
        // One 2048x2048 atlas has to hold all seven help pages.
        scene.helpTexture = new org.andengine.opengl.c.a.a.c(scene.textureManager, 2048, 2048, org.andengine.opengl.c.f.f);
        for (int page = 1; page <= 7; page++) {
            scene.resources.loadTextures(scene.helpTexture, "gfx/help" + page);
        }
        // A failed build is only printed; f() and addTextureAtlas still run afterwards.
        try {
            scene.helpTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
        } catch (org.andengine.opengl.c.a.b.a.f e) {
            e.printStackTrace();
        }
        scene.helpTexture.f();
        scene.resources.addTextureAtlas(scene.helpTexture);
    }
}
