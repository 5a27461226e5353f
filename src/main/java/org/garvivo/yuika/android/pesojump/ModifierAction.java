/*
 * Holds one or several modifiers for GameScene3 and runs them under a single check of help, game
 * over and pause. While any of the three is set, it reports all the elapsed seconds as used and
 * the modifiers do not advance.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.c.c_2;

public class ModifierAction extends org.andengine.c.a.v {
	final GameScene3 game;

	/**
	 * Same lock rule as FloatingModifier, with constructors for one modifier or several.
	 */
	public ModifierAction(final GameScene3 game, final org.andengine.c.a.j pModifier) {
		super(pModifier);
		this.game = game;
	}

	public ModifierAction(final GameScene3 game, final org.andengine.c.a.j... pModifiers) {
		super(pModifiers);
		this.game = game;
	}

	public float updateUnlessLocked(float secondsElapsed, c_2 entity) {
		if(game.helpShowing == false && game.gameOver == false && game.paused == false) {
			return super.b(secondsElapsed, entity);
		}
		else {
			return secondsElapsed;
		}
	}

	@Override
	public float b(float secondsElapsed, Object entity) {
		// The engine passes the entity as Object. The cast to c_2 throws ClassCastException for
		// any other type.
		return updateUnlessLocked(secondsElapsed, (c_2) entity);
	}
}
