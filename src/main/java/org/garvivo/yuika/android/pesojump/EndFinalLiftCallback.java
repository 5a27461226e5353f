/*
 * Timer callback that ends the final lift: it adds a gray sprite, placed from row.i(), to
 * stageBatch, calls p() on the four parallax layers, moves the player to 620, restores touch and
 * frame timing, and schedules DetachRowCallback.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class EndFinalLiftCallback implements a {
	final GameScene3 game;
	private final org.andengine.c.f.h row;

	EndFinalLiftCallback(final GameScene3 game, final org.andengine.c.f.h row) {
		this.game = game;
		this.row = row;
	}

	@Override
	public void a(final b handler) {
		game.graySprite = game.resourceManager.createSprite("gray");
		game.graySprite.c(row.i());
		game.graySprite.b(1);
		game.stageBatch.b(game.graySprite);
		game.stageBatch.r();

		for (int idx = 0; idx < 4; ++idx) {
			game.parallaxLayers[idx].p();
		}

		// scrollY shifts by the same amount playerY moves to reach 620; with playerY 500, scrollY
		// grows by 120.
		game.scrollY = game.scrollY + 620.0f - game.playerY;
		game.playerY = 620.0f;
		game.touchEnabled = true;
		game.player.a(GameSceneContract.frameDurations);
		game.finalStarted = false;
		game.timers.add(new b(0.01f, new DetachRowCallback(this, row)));
		// The handler just added is taken from the end of timers and registered, so the list and
		// the scene share it.
		game.a((org.andengine.b.b.d) game.timers.get(game.timers.size() - 1));
	}
}
