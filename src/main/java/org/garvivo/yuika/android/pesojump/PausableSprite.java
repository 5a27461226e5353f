package org.garvivo.yuika.android.pesojump;

/**
 * Sprite that advances its own per-frame update only while the game's stopTime is exactly
 * zero; any other value freezes it in place.
 */
public class PausableSprite extends org.andengine.c.f.i {
	final GameScene3 game;
	
	public PausableSprite(final GameScene3 game, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, org.andengine.opengl.d.a_2.DYNAMIC);
		this.game = game;
	}

	@Override
	protected void i(final float pSecondsElapsed) {
		// Equality test, so a negative stopTime also keeps the sprite frozen.
		if (this.game.stopTime == 0) {
			super.i(pSecondsElapsed);
		}
	}
}
