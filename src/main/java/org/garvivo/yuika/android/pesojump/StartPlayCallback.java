package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.c_2;

class StartPlayCallback implements a {
	final GameScene3 game;
	private final org.andengine.c.f.i sprite;
	private final org.andengine.c.f.h row;

	StartPlayCallback(final GameScene3 game, final org.andengine.c.f.i sprite, final org.andengine.c.f.h row) {
		this.game = game;
		this.sprite = sprite;
		this.row = row;
	}

	@Override public void a(final b handler) {
		game.activity3.playSound(game.count2Sound);
		sprite.p();
		// row goes to game.b and gets b(10) before its modifiers start.
		game.b((c_2) row);
		row.b(10);
		// A lockable sequence, so the row's animation stalls whenever the menu is open, the game
		// is over, or it is paused; frozen is cleared right away, so play starts.
		row.a(new ModifierAction(game,
				new org.andengine.c.a.q(new org.andengine.c.a.u(0.2f, 2, 1.2f),
						new org.andengine.c.a.a(0.2f, 0, 1)),
						new org.andengine.c.a.d(0.6f),
						new org.andengine.c.a.q(new org.andengine.c.a.u(0.2f, 1.2f, 2),
								new org.andengine.c.a.a(0.2f, 1, 0))));
		// The row's sequence has steps of 0.2, 0.6 and 0.2 seconds, 1.0 s in all. It is set up
		// before frozen is cleared, so play and the row's modifiers begin in the same callback.
		game.frozen = false;
	}
}
