package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class SpawnRowCallback implements a {
	final GameScene3 game;
	private final org.andengine.c.f.h row;

	SpawnRowCallback(final GameScene3 game, final org.andengine.c.f.h row) {
		this.game = game;
		this.row = row;
	}

	@Override
	public void a(final b handler) {
		game.grayOverlay = game.atlasLoader.createSprite("gray");
		game.grayOverlay.c(row.i());
		game.grayOverlay.b(1);
		game.stageGroup.b(game.grayOverlay);
		game.stageGroup.r();

		for (int idx = 0; idx < 4; ++idx) {
			game.digitSprites[idx].p();
		}

		// scrollY shifts by the same amount playerX moves to reach 620; with playerX 500, scrollY
		// grows by 120.
		game.scrollY = game.scrollY + 620.0f - game.playerX;
		game.playerX = 620.0f;
		game.inputEnabled = true;
		game.playerSprite.a(GameScene3.unlockCosts);
		game.sBlockLanded = false;
		game.sBlockRaised = false;
		// A follow-up 0.01 s timer calls p() on the row; it is registered by taking the last entry
		// of timers.
		game.timers.add(new b(0.01f, new DetachRowCallback(this, row)));
		game.a((org.andengine.b.b.d) game.timers.get(game.timers.size() - 1));
	}
}
