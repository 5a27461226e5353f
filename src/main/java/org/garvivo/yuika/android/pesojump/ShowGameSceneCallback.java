/*
 * Timer callback that releases the current resources, builds a new GameScene3, sets it on the
 * engine through i().a and then places it with showScene.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ShowGameSceneCallback implements a {
	final MenuListener listener;

	ShowGameSceneCallback(final MenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(final b handler) {
		listener.game.resourceManager.release();
		final GameScene3 cScene = new GameScene3(listener.game.getActivity());
		listener.game.getActivity().i().a(cScene);
		listener.game.getActivity().showScene(cScene);
	}
}
