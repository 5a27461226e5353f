/*
 * Timer callback that calls the scene's updateFloating each time its timer fires.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class UpdateFloatingCallback implements a {
	final GameScene3 game;

	UpdateFloatingCallback(final GameScene3 game) {
		this.game = game;
	}

	@Override
	public void a(final b handler) {
		game.updateFloating();
	}
}
