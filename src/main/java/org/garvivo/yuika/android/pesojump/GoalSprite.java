/*
 * Goal sprite of GameScene3 whose frame update runs only while help, game over and pause are all
 * false. When goalCharacter.C() is true, it resets the character's y from goalBlock each frame.
 */
package org.garvivo.yuika.android.pesojump;

public class GoalSprite extends org.andengine.c.f.a_2 {
	final GameScene3 game;

	public GoalSprite(final GameScene3 game, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, org.andengine.opengl.d.a_2.DYNAMIC);
		this.game = game;
	}

	@Override protected void i(float pSecondsElapsed) {
		if(game.helpShowing == false && game.gameOver == false && game.paused == false) {
			super.i(pSecondsElapsed);

			if(game.goalCharacter.C()) {
				// フレームごとのオフセットで goalBlock に合わせて Y 座標を補正
				final float jumpHeight = GameSceneContract.jumpHeights[game.goalCharacter.R()];
				// Example: goalBlock.i() 500, goalCharacter.G() 80 and a table entry of 61 give
				// 500 − 80 − 61 + 61 = 420, so an entry of 61 adds no extra offset.
				game.goalCharacter.c(game.goalBlock.i() - game.goalCharacter.G() - jumpHeight + 61);
			}
		}
	}
}
