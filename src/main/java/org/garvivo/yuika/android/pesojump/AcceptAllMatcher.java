/*
 * Answers true for every update handler passed to a(), ignoring its argument and the stored scene.
 */
package org.garvivo.yuika.android.pesojump;

class AcceptAllMatcher implements org.andengine.b.b.e {
    final GameScene3 scene;

    AcceptAllMatcher(GameScene3 scene) {
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.b.b.d pUpdateHandler) {
        return true;
    }
}
