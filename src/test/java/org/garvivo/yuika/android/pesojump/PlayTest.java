package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

/** Playing stage 11 from MainActivity: help page, countdown, flick jumps, clocks, pause keys; a clock on stage 21. */
public class PlayTest extends GameTestSupport {
	private GameScene3 enterStage11() {
		launch();
		press(27, 1.5);
		press(11, 2.0);
		return (GameScene3) scene();
	}

	/** Enters stage 11, closes its help page and waits past GO. */
	private GameScene3 playStage11() {
		final GameScene3 game = enterStage11();
		press(36, 0.6);
		idle(3.5);
		return game;
	}

	/** Player height above where it started, in pixels. */
	private float climbed(final GameScene3 game, final float start) {
		// A smaller y means higher. Example: a start of 600 and a position now of 450 give 150.
		return start - (game.playerY - game.scrollY);
	}

	private void flickUp(final GameScene3 game) {
		// The touch lands 50 px right of the player's left edge and 12 px below playerY, a point
		// on the player.
		final float x = game.player.h() + 50;
		final float y = game.playerY + 12;
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(0.1);
		// 150 px upward within 0.1 s.
		touch(MotionEvent.ACTION_UP, x, y - 150);
	}

	/** The stop counter: a visible text on the scene showing seconds like "9.8". */
	private String stopCounter(final GameScene3 game) {
		for (int i = 0; i < game.o(); i++) {
			if (game.c(i) instanceof org.andengine.c.g.b_2 && game.c(i).C()) {
				final String text = ((org.andengine.c.g.b_2) game.c(i)).L().toString();
				// Seconds with one decimal, such as "9.8".
				if (text.matches("\\d+\\.\\d")) {
					return text;
				}
			}
		}
		return null;
	}

	@Test
	public void helpShowsOnceAndClosingItStartsTheCountdown() {
		final GameScene3 game = enterStage11();
		assertTrue(game.helpShowing);
		// HELP1_FLG is stored as 1 once the help has been shown.
		assertEquals(1, info("HELP1_FLG"));
		// The pause button (tag 35) exists only after the help is closed.
		assertNull(button(35));

		press(36, 0.6);
		assertFalse(game.helpShowing);
		assertNotNull(button(35));
		assertTrue(game.frozen);
		assertEquals(0f, game.elapsedTime, 0f);
		idle(3.5);
		assertFalse(game.frozen);
		assertTrue(game.elapsedTime > 0);

		// replayed from the pause menu, the stage starts without the help page
		press(35, 0.2);
		// Pause (35), then tag 24 replays the stage.
		press(24, 1.6);
		final GameScene3 again = (GameScene3) scene();
		assertNotSame(game, again);
		assertEquals(11, again.stageNumber);
		idle(0.5);
		assertFalse(again.helpShowing);
	}

	@Test
	public void upwardFlickLandsOnHigherBlockAndTakenClockShowsStopCounter() {
		final GameScene3 game = playStage11();
		final float start = game.playerY - game.scrollY;
		// flicks straight up whenever standing at the start, until standing higher
		for (int i = 0; i < 100 && (game.jumping || climbed(game, start) < 100); i++) {
			// Flick only when standing within 1 px of the start height.
			if (!game.jumping && Math.abs(climbed(game, start)) < 1) {
				flickUp(game);
			}
			idle(0.1);
		}
		assertFalse(game.jumping);
		assertTrue(climbed(game, start) > 100);

		// the block carries the player on to a clock
		for (int i = 0; i < 100 && game.stopTime == 0; i++) {
			idle(0.1);
		}
		assertTrue(game.stopTime > 0);
		idle(0.2);
		assertNotNull(stopCounter(game));
	}

	/** A tap on the player released in the same update is a small hop back onto the start block. */
	@Test
	public void tapReleasedInTheSameUpdateHopsInPlace() {
		final GameScene3 game = playStage11();
		final float start = game.playerY - game.scrollY, x = game.player.h() + 50;
		touch(MotionEvent.ACTION_DOWN, x, game.playerY + 12);
		// No idle between down and up, so both fall in one update.
		touch(MotionEvent.ACTION_UP, x, game.playerY + 12);
		idle(0.1);
		assertTrue(game.jumping);
		idle(1.5);
		assertFalse(game.jumping);
		assertEquals(0f, climbed(game, start), 1f);
		assertEquals(x, game.player.h() + 50, 1f);
	}

	/** While a clock's stop time runs the monster does not rise; after it ends it rises again. */
	@Test
	public void clockStopsTheMonsterUntilItsTimeRunsOut() {
		launch();
		setInfo("STAGE", 21);
		controller.pause().stop().destroy();
		launch();
		press(27, 1.5);
		press(21, 2);
		idle(5);
		final GameScene3 game = (GameScene3) scene();
		// stage 2-1: one jump up to the right lands on the block with the 5 s clock
		final float x = game.player.h() + 50;
		touch(MotionEvent.ACTION_DOWN, x, game.playerY + 12);
		idle(0.1);
		// Release 30 px right of the press and 63 px above it.
		touch(MotionEvent.ACTION_UP, x + 30, game.playerY + 12 - 63);
		for (int i = 0; i < 30 && game.stopTime == 0; i++) {
			idle(0.1);
		}
		assertTrue(game.stopTime > 0);
		final float monster = game.cat1.i();
		idle(1.0);
		// Exact equality: the monster does not move at all while stopTime > 0.
		assertEquals(monster, game.cat1.i(), 0f);
		for (int i = 0; i < 60 && game.stopTime > 0; i++) {
			idle(0.1);
		}
		// One second after the stop ends, a smaller y means the monster has risen.
		idle(1.0);
		assertTrue(game.cat1.i() < monster - 1);
	}

	/** Menu and Back during play open the pause menu; Back again resumes. */
	@Test
	public void menuKeyAndBackKeyOpenThePauseMenuAndBackAgainResumes() {
		final GameScene3 game = playStage11();
		key(KeyEvent.KEYCODE_MENU);
		idle(0.1);
		assertTrue(game.paused);
		assertNotNull(button(25));
		press(25, 0.6);
		assertFalse(game.paused);

		key(KeyEvent.KEYCODE_BACK);
		idle(0.1);
		assertTrue(game.paused);
		assertNotNull(button(25));
		// A second Back resumes play on the same scene.
		key(KeyEvent.KEYCODE_BACK);
		idle(0.1);
		assertFalse(game.paused);
		assertSame(game, scene());
	}

	@Test
	public void pauseFreezesElapsedTimeAndResumeContinuesIt() {
		final GameScene3 game = playStage11();
		press(35, 0.1);
		assertTrue(game.paused);
		assertNotNull(button(25));
		final float time = game.elapsedTime;
		idle(1.0);
		// elapsedTime must not grow during the pause.
		assertEquals(time, game.elapsedTime, 0f);

		press(25, 0.6);
		assertFalse(game.paused);
		idle(0.5);
		// Half a second after resuming it has grown by more than 0.3.
		assertTrue(game.elapsedTime > time + 0.3f);
	}
}
