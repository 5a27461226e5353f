/*
 * Timer callback that makes row the scene's balloonSprite, first calling p() on the previous one;
 * a null previous sprite is skipped.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ReplaceSpriteCallback implements a {
	final GameScene3 game;
	private final org.andengine.c.f.h row;

	ReplaceSpriteCallback(final GameScene3 game, final org.andengine.c.f.h row) {
		this.game = game;
		this.row = row;
	}

	@Override
	public void a(final b handler) {
		if(game.balloonSprite != null) {
			game.balloonSprite.p();
		}
		game.balloonSprite = row;
	}
}
