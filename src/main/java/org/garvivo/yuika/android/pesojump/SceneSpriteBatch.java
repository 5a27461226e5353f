/*
 * Sprite batch of GameScene scenes with its own vertex layout. Sprites are fed into a
 * SpriteBatchBuffer built with spriteCapacity and the given usage.
 */
package org.garvivo.yuika.android.pesojump;

import android.opengl.GLES20;

class SceneSpriteBatch extends org.andengine.c.f.a.c {
    /**
     * Two attributes of two floats each, at locations 0 and 3, for the position and the texture
     * coordinates.
     */
    public static final org.andengine.opengl.d.a.c VERTEX_ATTRIBUTES = new org.andengine.opengl.d.a.d(2).a(0, "a_position", 2, GLES20.GL_FLOAT, false).a(3, "a_textureCoordinates", 2, GLES20.GL_FLOAT, false).a();

    private final SpriteBatchBuffer batch;

    SceneSpriteBatch(org.andengine.opengl.d.e vboManager, org.andengine.opengl.c.a_2 texture, int spriteCapacity, org.andengine.opengl.d.a_2 usage) {
        super(texture, spriteCapacity, new SpriteBatchBuffer(vboManager, spriteCapacity, usage, true, VERTEX_ATTRIBUTES), org.andengine.opengl.b.d.a());
        this.batch = (SpriteBatchBuffer)B;
    }

    @Override
    public void a(org.andengine.c.f.h pSprite) {
        // Adds one quad from five values read off the sprite, then raises G by one for each sprite
        // added.
        batch.addQuad(pSprite.K(), pSprite.h(), pSprite.i(), pSprite.F(), pSprite.G());
        G += 1;
    }
}
