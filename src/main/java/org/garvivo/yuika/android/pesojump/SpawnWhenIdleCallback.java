package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class SpawnWhenIdleCallback implements a {
	final GameScene3 game;

	SpawnWhenIdleCallback(final GameScene3 game) {
		this.game = game;
	}

	@Override
	public void a(final b handler) {
		// The stop sprite is shown only once bonusSeconds is zero or negative.
		if(game.bonusSeconds <= 0) {
			game.showStopSprite(game.stopSprite);
		}
	}
}
