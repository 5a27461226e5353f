package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Every stage's level data builds and runs in GameScene3. */
public class LevelsTest extends GameTestSupport {
	@Test
	public void everyStageLoadsItsBlocksAndRuns() {
		launch();
		press(27, 1.5);
		final GameScene2 select = (GameScene2) scene();
		for (final int code : new int[] { 11, 12, 13, 21, 22, 23, 31, 32, 33, 41, 42, 43 }) {
			// what a tap on the stage's button schedules
			activity.stageNumber = code;
			// The handler is passed as null because the callback never reads it.
			new StartStageCallback(select).a(null);
			idle(0.3);
			final GameScene3 game = (GameScene3) scene();
			assertEquals(code, game.stageNumber);
			// A y under 600 in the 800-high scene puts the goal above the start area.
			assertTrue("goal of " + code + " above the start", game.goalBlock.i() < 600);
		}
	}
}
