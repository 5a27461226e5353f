package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

/**
 * Timer callback for the other countdown tick; its effect takes 0.3 + 0.7 = 1.0 s of unlocked
 * time, so a pause stretches it.
 */
class CountdownTick2Callback implements a {
	final GameScene3 game;
	private final org.andengine.c.f.i sprite;

	CountdownTick2Callback(final GameScene3 game, final org.andengine.c.f.i sprite) {
		this.game = game;
		this.sprite = sprite;
	}

	@Override public void a(final b handler) {
		game.activity3.playSound(game.count1Sound);
		// Identical to CountdownTick1Callback except that tile index 0 is set instead of 1.
		sprite.e(0);
		// Steps of 0.3 s and 0.7 s; ModifierAction holds them while the menu is open,
		// the game is over, or it is paused.
		sprite.a(new ModifierAction(game,
				new org.andengine.c.a.q(new org.andengine.c.a.u(0.3f, 4, 2.5f),
						new org.andengine.c.a.a(0.3f, 0, 1)),
				new org.andengine.c.a.u(0.7f, 2.5f, 2)));
	}
}
