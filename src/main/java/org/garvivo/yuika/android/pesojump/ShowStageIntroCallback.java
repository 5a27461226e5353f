/*
 * Timer callback that only calls the scene's showStageIntro when its timer fires.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ShowStageIntroCallback implements a {
	final GameScene3 game;

	ShowStageIntroCallback(final GameScene3 game) {
		this.game = game;
	}

	@Override
	public void a(final b handler) {
		game.showStageIntro();
	}
}
