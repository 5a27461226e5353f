package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

/**
 * Timer callback one second into the stage clear: the monster (both cat parts and the wings) has
 * faded out by then, so its sprites are taken off the scene.
 */
class ClearDelayCallback implements a {
	final GameScene3 game;

	ClearDelayCallback(final GameScene3 game) {
		this.game = game;
	}

	@Override
	public void a(final b handler) {
		// The one-second delay must not be shorter than the fade, or the monster vanishes before
		// it has faded.
		game.cat1.p();
		game.cat2.p();
		game.wingLeft.p();
		game.wingRight.p();
	}
}
