/*
 * Timer callback that calls p() on the row it was built with when its timer fires; it holds the
 * game scene alongside.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class DetachSpriteCallback implements a {
	final GameScene3 game;
	private final org.andengine.c.f.h row;

	DetachSpriteCallback(final GameScene3 game, final org.andengine.c.f.h row) {
		this.game = game;
		this.row = row;
	}

	@Override
	public void a(final b handler) {
		row.p();
	}
}
