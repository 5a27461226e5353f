/*
 * Timer callback that releases resources and builds a new GameScene3, then hands it to hideScene,
 * which replaces the stack top and sets it on the engine.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ShowNextSceneCallback implements a {
	final MenuListener listener;

	ShowNextSceneCallback(final MenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(final b handler) {
		listener.game.resourceManager.release();
		final GameScene3 cScene = new GameScene3(listener.game.activity3);
		listener.game.activity3.hideScene(cScene);
	}
}
