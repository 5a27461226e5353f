package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

/**
 * Timer callback after the stop sprite has faded; stopTime above 0 keeps it attached.
 */
class DetachStopSpriteCallback implements a {
	final GameScene3 game;

	DetachStopSpriteCallback(final GameScene3 game) {
		this.game = game;
	}

	@Override
	public void a(final b handler) {
		// The faded stop sprite is removed only if no new stop time has started meanwhile.
		if(game.stopTime <= 0) {
			game.stopSprite.p();
		}
	}
}
