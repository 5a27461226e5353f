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
		if (!this.game.helpShowing  && !this.game.gameOver && !this.game.paused && game.player.R() != 10) {
			super.i(pSecondsElapsed);
			
			// While standing and outside the final-phase lift, the sprite offset follows the current
			// frame index through jumpHeights. That index must stay within the array bounds.
			if (!this.game.jumping && !this.game.finalStarted) {
				this.game.playerOffsetY = GameSceneContract.jumpHeights[this.game.player.R()];
				this.game.player.c(this.game.playerY - this.game.playerOffsetY);
			}
		}
	}
}
