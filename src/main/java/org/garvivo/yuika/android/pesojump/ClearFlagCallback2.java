package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ClearFlagCallback2 implements a {
	final MenuListener listener;

	ClearFlagCallback2(final MenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(final b handler) {
		// Timer callback whose only effect is clearing transitioning so another transition can
		// start.
		listener.game.buttonLocked = false;
	}
}
