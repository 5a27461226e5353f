/*
 * Timer callback that sets the activity's adsReady flag, which lets onPause pause the game, and
 * clears buttonLocked.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ResetInputCallback implements a {
	final GameScene3 game;

	ResetInputCallback(final GameScene3 game) {
		this.game = game;
	}

	@Override public void a(final b handler) {
		game.activity3.adsReady = true;
		game.buttonLocked = false;
	}
}
