/*
 * Update handler that passes each frame's elapsed seconds to the scene's updatePlayer; its n()
 * does nothing.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.d;

class PlayerMoveCallback implements d {
	final GameScene3 game;

	PlayerMoveCallback(final GameScene3 game) {
		this.game = game;
	}

	@Override
	public void a(final float secondsElapsed) {
		game.updatePlayer(secondsElapsed);
	}

	@Override
	public void n() {

	}
}
