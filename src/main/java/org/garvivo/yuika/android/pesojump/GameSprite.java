package org.garvivo.yuika.android.pesojump;

/**
 * The animated player sprite. It advances only when no menu is open, the game is not over or
 * paused, and its frame index is not 10.
 */
public class GameSprite extends org.andengine.c.f.a_2 {
	final GameScene3 game;

	public GameSprite(final GameScene3 game, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, org.andengine.opengl.d.a_2.DYNAMIC);
		this.game = game;
	}

	@Override
	protected void i(final float pSecondsElapsed) {
		if (!this.game.menuOpen  && !this.game.gameOver && !this.game.paused && game.playerSprite.R() != 10) {
			super.i(pSecondsElapsed);
			
			// Before launch and before the block lands, the camera offset follows the current
			// frame index through cameraOffsets. That index must stay within the array bounds.
			if (!this.game.launched && !this.game.sBlockLanded) {
				this.game.cameraOffset = GameScene3.cameraOffsets[this.game.playerSprite.R()];
				this.game.playerSprite.c(this.game.playerX - this.game.cameraOffset);
			}
		}
	}
}
