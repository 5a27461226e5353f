/*
 * Robolectric tests that drive MainActivity through GameTestSupport's helpers, with launch, press,
 * tap, touch and idle, and check the results on the live scene tree. They check four things: the
 * title slide-in over time, touch hit-testing on the title buttons, a repeating tenth-second
 * timer, and the lock that holds GameScene3's moving blocks while help is shown.
 */
package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The engine stand-in as the game joins it: modifiers, touches on the render view, timers. */
public class EngineTest extends GameTestSupport {
	@Test
	public void titleSlidesInFrom480To0WithinFirstSecondAndATenth() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		org.andengine.c.c_2 title = null;
		// Takes the first top-level child whose x is exactly 480, the slide's starting point.
		for (int i = 0; i < scene().o() && title == null; i++) {
			if (scene().c(i).h() == 480f) {
				title = scene().c(i);
			}
		}
		assertNotNull("title sprite at x 480", title);
		// At 0.6 s the sprite must be strictly between 480 and 0, and by 1.1 s it must rest at 0,
		// 0.
		idle(0.6);
		assertTrue("x " + title.h(), title.h() > 0f && title.h() < 480f);
		idle(0.5);
		assertEquals(0f, title.h(), 0f);
		assertEquals(0f, title.i(), 0f);
	}

	@Test
	public void tapOnSoundButtonPlaceTurnsSoundOff() {
		launch();
		final org.andengine.c.f.d sound = button(34);
		// Taps the button's centre: its scene position plus half its width and half its height.
		tap(sound.getSceneX() + sound.F() / 2, sound.getSceneY() + sound.G() / 2);
		idle(0.6);
		assertFalse(activity.soundEnabled);
		// The false flag is stored in INFO as 0.
		assertEquals(0, info("SOUND_FLG"));
	}

	@Test
	public void pressThatSlidesOffAButtonDoesNotClick() {
		launch();
		final org.andengine.c.f.d start = button(27);
		touch(MotionEvent.ACTION_DOWN, start.getSceneX() + 5, start.getSceneY() + 5);
		idle(0.05);
		// Released far from where the press began, so no click fires: the scene stays the title
		// and mode stays 1.
		touch(MotionEvent.ACTION_UP, 470, 790);
		idle(1.5);
		assertTrue(scene() instanceof TitleScene);
		assertEquals(1, activity.mode);
	}

	@Test
	public void repeatingTenthSecondTimerWrapsAFloaterTenTimesASecond() {
		launch();
		press(27, 1.5);
		assertTrue(scene() instanceof GameScene2);
		org.andengine.c.c_2 floater = null;
		for (final org.andengine.c.c_2 e : tree()) {
			// Floaters are picked by an A() value of type Float[]; the last match in draw order is
			// kept.
			if (e.A() instanceof Float[]) {
				floater = e;
			}
		}
		// far below the screen: each firing of the timer lifts it by 1000 until it is back in view
		floater.s();
		floater.c(30900f);
		idle(1.0);
		// Example: ten firings in one second lift it 10 000, from 30900 to 20900, and 10 000 /
		// 1000 rounds to 10.
		assertEquals(10, Math.round((30900f - floater.i()) / 1000f));
	}

	@Test
	public void movingBlocksHoldWhileHelpShowsAndMoveOnceItIsClosed() {
		launch();
		press(27, 1.5);
		press(11, 2.0);
		final GameScene3 game = (GameScene3) scene();
		assertTrue(game.helpShowing);
		final List<org.andengine.c.c_2> blocks = new ArrayList<>();
		for (final org.andengine.c.c_2 e : tree()) {
			// Moving blocks are the entities whose A() is a float[] with a third value from 4 to
			// 60.
			if (e.A() instanceof float[] && ((float[]) e.A())[2] >= 4f && ((float[]) e.A())[2] <= 60f) {
				blocks.add(e);
			}
		}
		assertFalse("moving blocks in stage 11", blocks.isEmpty());
		final String held = positions(blocks);
		idle(1.0);
		// An identical position string after a full second shows that no block moved while help
		// was open.
		assertEquals(held, positions(blocks));
		press(36, 0.6);
		assertFalse(game.helpShowing);
		final String closed = positions(blocks);
		idle(1.0);
		assertNotEquals(closed, positions(blocks));
	}

	private List<org.andengine.c.c_2> tree() {
		final List<org.andengine.c.c_2> all = new ArrayList<>();
		scene().collectInDrawOrder(all);
		return all;
	}

	/**
	 * Joins each entity's h() and i() into one string, so two snapshots can be compared with a
	 * single equals.
	 */
	private static String positions(final List<org.andengine.c.c_2> entities) {
		final StringBuilder s = new StringBuilder();
		for (final org.andengine.c.c_2 e : entities) {
			s.append(e.h()).append(',').append(e.i()).append(' ');
		}
		return s.toString();
	}
}
