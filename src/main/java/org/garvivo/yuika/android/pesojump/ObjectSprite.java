package org.garvivo.yuika.android.pesojump;

import java.util.List;

public class ObjectSprite extends org.andengine.c.f.a_2 {

    final GameScene2 scene;

    public ObjectSprite(
            GameScene2 scene,
            float pX,
            float pY,
            org.andengine.opengl.c.c.c pTextureRegion,
            org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager, org.andengine.opengl.d.a_2.DYNAMIC);
        this.scene = scene;
    }

    /**
     * Each frame, every ball on the ground takes its offset from jumpHeights at its current tile index
     * and is placed at y minus that offset. The table must cover every tile index the sprite
     * can reach.
     */
    @Override
    protected void i(final float pSecondsElapsed) {
        super.i(pSecondsElapsed);
        //終了していないものはフレームに応じた位置に動かす
        for(BallState checker : (List<BallState>) scene.usagiList){
            if(!checker.airborne){
                checker.drawOffsetY = GameSceneContract.jumpHeights[
                        checker.sprite.R()];

                checker.sprite.c(
                        checker.y - checker.drawOffsetY
                );
            }
        }
    }
}
