/*
 * Opens stage select after writing a highest stage to INFO.STAGE and relaunching so it is read
 * back. Checks which stage buttons are touch-registered on each world tab, that a stage tap starts
 * it, that flicking a rabbit picks and saves the player, and that tag 28 returns to the title.
 */
package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Stage select, from the title's Start button. */
public class StageSelectTest extends GameTestSupport {
	@Test
	public void unlockedStagesAreTouchableAndWorldTabsShowTheirRow() {
		// With STAGE 21, stage 21 is touch-registered as soon as select opens, while 22 is not.
		openSelectWithStage(21);
		assertNotNull(button(21));
		assertNull("locked", button(22));
		press(10, 1.5);
		for (final int stage : new int[] { 11, 12, 13 }) {
			assertNotNull("stage " + stage, button(stage));
		}
		assertNull(button(21));
		press(20, 1.5);
		assertNotNull(button(21));
		// level() looks at drawn children, so 22 shows while still locked, and 12 on the hidden
		// world-1 row does not show.
		assertTrue(level(22).C());
		assertNull("locked", button(22));
		assertFalse(level(12).C());
	}

	@Test
	public void stageTapStartsThatStage() {
		openSelectWithStage(21);
		press(10, 1.5);
		press(12, 2);
		assertTrue(scene() instanceof GameScene3);
		assertEquals(12, ((GameScene3) scene()).stageNumber);
		assertEquals(3, activity.mode);
	}

	@Test
	public void flickedRabbitIsPlayedAndKeptForTheNextLaunch() {
		openSelectWithStage(21);
		final GameScene2 select = (GameScene2) scene();
		// Index 1 is the second rabbit; flicking it up makes selectedPlayer 2.
		final org.andengine.c.f.h rabbit2 = ((BallState) select.usagiList.get(1)).hitSprite;
		final float x = rabbit2.h() + rabbit2.F() / 2, y = rabbit2.i() + rabbit2.G() / 2;
		flick(x, y, x, y - 150);
		idle(2);
		assertEquals(2, activity.selectedPlayer);
		assertEquals(2, info("SELECT_PLAYER"));
		// A jump must not register locked or other-world stages as touch areas.
		assertNull("locked stays inert after a jump", button(22));
		assertNull("other world stays inert after a jump", button(11));
		press(21, 2);
		assertSame(activity.getResourceManager().getTiledTexture("usagi2"), ((GameScene3) scene()).player.K());

		controller.pause().stop().destroy();
		launch();
		assertEquals(2, activity.selectedPlayer);
		assertEquals(2, info("SELECT_PLAYER"));
	}

	/** A tap released in the same update hops the rabbit in place; a downward drag leaves the buttons live. */
	@Test
	public void rabbitTapAndDownwardDragLeaveTheScreenWorking() {
		launch();
		press(27, 1.5);
		tapInOneUpdateThenDragDown((BallState) ((GameScene2) scene()).usagiList.get(0));
		press(28, 1);
		assertTrue(scene() instanceof TitleScene);
	}

	@Test
	public void backShowsTitle() {
		launch();
		press(27, 1.5);
		press(28, 1);
		assertTrue(scene() instanceof TitleScene);
		assertEquals(1, activity.mode);
	}

	/**
	 * Unlike button(), scans the scene's children, so it finds buttons drawn but not
	 * touch-registered; throws when no child has the tag.
	 */
	private org.andengine.c.f.d level(final int tag) {
		for (int i = 0; i < scene().o(); i++) {
			if (scene().c(i) instanceof org.andengine.c.f.d && ((org.andengine.c.f.d) scene().c(i)).f() == tag) {
				return (org.andengine.c.f.d) scene().c(i);
			}
		}
		throw new AssertionError("no level " + tag);
	}

	/**
	 * The first launch creates the INFO row; destroying and relaunching makes the activity load
	 * the new STAGE before tag 27 opens select.
	 */
	private void openSelectWithStage(final int stage) {
		launch();
		setInfo("STAGE", stage);
		controller.pause().stop().destroy();
		launch();
		press(27, 1.5);
	}
}
