/*
 * Sprite whose per-frame update runs only while no help is showing, the game is not over and it is
 * not paused.
 */
package org.garvivo.yuika.android.pesojump;

public class LockableSprite extends org.andengine.c.f.a_2 {
	final GameScene3 game;

	public LockableSprite(final GameScene3 game, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, org.andengine.opengl.d.a_2.DYNAMIC);
		this.game = game;
	}

	@Override
	protected void i(float secondsElapsed) {
		// Skipped frames are dropped, not saved, so on resume it continues where it stopped rather
		// than catching up.
		if(game.helpShowing == false && game.gameOver == false && game.paused == false) {
			super.i(secondsElapsed);
		}
	}
}
