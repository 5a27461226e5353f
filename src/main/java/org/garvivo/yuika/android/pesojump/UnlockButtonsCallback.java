/*
 * Timer callback that clears the scene's buttonLocked flag through the menu listener, so buttons
 * are no longer locked.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class UnlockButtonsCallback implements a {
	final MenuListener listener;

	UnlockButtonsCallback(final MenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(final b handler) {
		listener.game.buttonLocked = false;
	}
}
