/*
 * Timer callback that, when fired, calls p() on the given row and then on the scene's stageBack,
 * stageAnchor and stageLabel, in that order.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class DetachSpritesCallback implements a {
	final GameScene3 game;
	private final org.andengine.c.f.h row;

	DetachSpritesCallback(final GameScene3 game, final org.andengine.c.f.h row) {
		this.game = game;
		this.row = row;
	}

	@Override
	public void a(final b handler) {
		row.p();
		game.stageBack.p();
		game.stageAnchor.p();
		game.stageLabel.p();
	}
}
