package org.garvivo.yuika.android.pesojump;

import java.util.List;

/**
 * 更新のたびに、着地しているボールのY座標をオフセット表に合わせて調整する。
 */
public class ScrollingSpriteLayer extends org.andengine.c.f.a_2 {
    final GameScene gameScene;

    public ScrollingSpriteLayer(GameScene aGameScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
            org.andengine.opengl.d.e pSpriteVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pSpriteVertexBufferObjectManager, org.andengine.opengl.d.a_2.DYNAMIC);
        gameScene = aGameScene;
    }

    @Override
    protected void i(float pSecondsElapsed) {
        super.i(pSecondsElapsed);
        // usagis のリストのうち、Y座標を調整すべきスプライトの座標を調整
        for (BallState ball : (List<BallState>) gameScene.usagis) {
            // Balls in the air keep their current Y and are left as they are.
            if(ball.airborne){
                continue;
            }
            // The offset is looked up by the sprite's R() value, which has to be a valid index
            // into jumpHeights.
            ball.drawOffsetY = GameSceneContract.jumpHeights[ball.sprite.R()];
            ball.sprite.c(ball.y-ball.drawOffsetY);
        }
    }
}
