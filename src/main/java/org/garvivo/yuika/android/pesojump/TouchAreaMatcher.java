/*
 * Matcher that accepts every update handler it is given, since a always returns true.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.d;
import org.andengine.b.b.e;

class TouchAreaMatcher implements e {
	final GameScene3 game;

	TouchAreaMatcher(final GameScene3 game) {
		this.game = game;
	}

	public boolean a(final d updateHandler) {

		return true;
	}
}
