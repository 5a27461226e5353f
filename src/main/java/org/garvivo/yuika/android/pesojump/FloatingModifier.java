/*
 * Wraps one engine modifier for GameScene3 and passes elapsed time to it only while help, game
 * over and pause are all false. Otherwise it reports the whole time as used, so the animation
 * stays where it is.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.c.c_2;

public class FloatingModifier extends org.andengine.c.a.m {
	final GameScene3 game;

	public FloatingModifier(final GameScene3 game, final org.andengine.c.a.j pModifier) {
		super(pModifier);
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

	@Override public float b(float secondsElapsed, Object entity) {
		return updateUnlessLocked(secondsElapsed, (c_2) entity);
	}
}
