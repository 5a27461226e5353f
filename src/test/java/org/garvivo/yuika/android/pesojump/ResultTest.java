package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

/** The end of a stage from MainActivity: clear and its result screen, game over and its menu. */
public class ResultTest extends GameTestSupport {
	/** Enters stage 11 from the title, closes its help page and waits past GO. */
	private GameScene3 playStage11() {
		// Tag 27 is the title's Start button, 11 the stage button and 36 the help page's close
		// button, as in TitleTest.
		launch();
		press(27, 1.5);
		press(11, 2.0);
		press(36, 0.6);
		idle(3.5);
		return (GameScene3) scene();
	}

	/**
	 * Polls for up to 90 seconds of game time, then waits 2.6 seconds more so the game-over menu
	 * is up before any button is pressed.
	 */
	private void waitForGameOver(final GameScene3 game) {
		for (int i = 0; i < 90 && !game.gameOver; i++) {
			idle(1.0);
		}
		assertTrue(game.gameOver);
		idle(2.6);
	}

	@Test
	public void straightUpFlicksClearStage11WhichRecordsTimeAndRankAndNextPlaysStage12() {
		final GameScene3 game = playStage11();
		// Player height on screen at the start. A flick is sent only when the player is back at
		// this height and not jumping.
		final float floor = game.playerY - game.scrollY;
		// At most 400 steps of 0.1 s, which is 40 seconds of game time. The loop ends as soon as
		// the clear pauses the scene.
		for (int i = 0; i < 400 && !game.paused; i++) {
			if (!game.jumping && Math.abs(game.playerY - game.scrollY - floor) < 1) {
				// Press 50 right of player.h(). The release has the same x and 150 less y, so the
				// flick has no sideways part.
				final float x = game.player.h() + 50;
				final float y = game.playerY + 12;
				touch(MotionEvent.ACTION_DOWN, x, y);
				idle(0.1);
				touch(MotionEvent.ACTION_UP, x, y - 150);
			}
			idle(0.1);
		}
		assertFalse(game.gameOver);
		assertTrue(game.paused);
		idle(4.5);

		// Stored in whole milliseconds, truncated: 12.3456 s gives 12345.
		final long time = (long) (game.elapsedTime * 1000);
		// Rank bounds in seconds: under 10 is S, 14 A, 20 B, 30 C, 50 D, else E. For example 12.3
		// s gives A.
		final String rank = game.elapsedTime < 10 ? "S" : game.elapsedTime < 14 ? "A" : game.elapsedTime < 20 ? "B"
				: game.elapsedTime < 30 ? "C" : game.elapsedTime < 50 ? "D" : "E";
		final Cursor c = activity.database.rawQuery("select TIME, RANK from CLEAR_TIME where STAGE = 11", null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals(time, c.getLong(0));
		assertEquals(rank, c.getString(1));
		c.close();
		// Clearing 11 raises the stored max stage to the next one.
		assertEquals(12, info("STAGE"));

		// 29 is the tweet button. Stage 11 shows in the text as 1-1, and the time uses the scene's
		// own timeFormat.
		press(29, 1.2);
		final Intent tweet = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		assertTrue(tweet.getDataString(), tweet.getDataString().contains("STAGE1-1"));
		assertTrue(tweet.getDataString(), tweet.getDataString().contains("TIME:" + game.timeFormat.format(time)));

		// the tweet press does not block the next one
		press(26, 1.6);
		assertTrue(scene() instanceof GameScene3);
		assertNotSame(game, scene());
		assertEquals(12, ((GameScene3) scene()).stageNumber);
	}

	@Test
	public void afterGameOverRetryReplaysTheStageAndSelectShowsStageSelect() {
		final GameScene3 game = playStage11();
		waitForGameOver(game);
		// 24 is the game-over menu's retry button. It must build a new scene, not reuse the old
		// one.
		press(24, 1.6);
		final GameScene3 again = (GameScene3) scene();
		assertNotSame(game, again);
		assertEquals(11, again.stageNumber);

		// No help page is closed here; only the wait past the start precedes the next game over.
		idle(4.0);
		waitForGameOver(again);
		// Tag 27 here is the game-over menu's select button.
		press(27, 0.8);
		assertTrue(scene() instanceof GameScene2);
		assertEquals(2, activity.mode);
	}

	/** Back once the game-over menu shows goes to stage select. */
	@Test
	public void backAfterGameOverShowsStageSelect() {
		waitForGameOver(playStage11());
		key(KeyEvent.KEYCODE_BACK);
		idle(0.8);
		assertTrue(scene() instanceof GameScene2);
		assertEquals(2, activity.mode);
	}

	/** Stage 4-3 is the last one; its clear unlocks 51 and shows the wait button where Next was. */
	@Test
	public void clearOfTheLastStageShowsWaitInsteadOfNext() {
		launch();
		// STAGE is read only at launch, so the activity is destroyed and launched again to pick up
		// 43.
		setInfo("STAGE", 43);
		controller.pause().stop().destroy();
		launch();
		press(27, 1.5);
		// With max stage 43 the select screen opens on its world's row, so button 43 is reachable
		// without a tab press.
		press(43, 2);
		idle(5);
		final GameScene3 game = (GameScene3) scene();
		assertEquals(43, game.stageNumber);
		// Climbing 4-3 by flicks is too slow for this rule test: the scene's own clear entry point,
		// which onUpdate calls when the player stands on the goal block, stands in for the climb.
		game.onStageClear();
		idle(8);
		// The stored stage still moves past the last stage, to 51.
		assertEquals(51, info("STAGE"));
		assertNotNull(button(24));
		assertNull("no Next button", button(26));
		// The Next button object stays and carries the btnWait texture, but no touch area has tag
		// 26.
		assertSame(game.resourceManager.getTexture("btnWait"), game.nextButton.K());
		assertSame(game.gameOverSprite, game.nextButton.getParent());
	}
}
