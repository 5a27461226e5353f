/*
 * Each test calls launch, then press with an area id such as 27, 33 or 32, and checks what
 * changed: the scene's class, activity.mode, the help page, the music button's texture, the stored
 * MUSIC_FLG value and whether the bgm track is playing (k()). The music test also relaunches to
 * check that the toggle's state carries over to the next launch.
 */
package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The title screen's buttons. */
public class TitleTest extends GameTestSupport {
	@Test
	public void startOpensStageSelect() {
		launch();
		press(27, 1.5);
		assertTrue(scene() instanceof GameScene2);
		assertEquals(2, activity.mode);
	}

	@Test
	public void rankingOpensRankingScreen() {
		launch();
		press(23, 1.5);
		assertTrue(scene() instanceof GameScene);
		assertEquals(4, activity.mode);
	}

	@Test
	public void musicToggleIsShownStoredAndKeptForTheNextLaunch() {
		launch();
		assertTrue(activity.bgm.k());
		// The first press turns music off: the button shows btnMusic2 and MUSIC_FLG is 0. The
		// second press restores btnMusic and 1.
		press(33, 0.6);
		assertMusicButton("btnMusic2", 0);
		assertFalse(activity.bgm.k());
		press(33, 0.6);
		assertMusicButton("btnMusic", 1);
		assertTrue(activity.bgm.k());
		press(33, 0.6);
		assertMusicButton("btnMusic2", 0);

		// The third press left music off, so after the relaunch it must still be off.
		relaunch();
		assertFalse(activity.musicEnabled);
		assertMusicButton("btnMusic2", 0);
		assertFalse(activity.bgm.k());
	}

	@Test
	public void helpPagesTurnAndCloseAndTheShownMusicToggleStaysTouchable() {
		launch();
		press(33, 0.6);
		press(32, 0.6);
		final TitleScene title = (TitleScene) scene();
		assertEquals(1, title.helpPage);
		// The toggle was pressed first, so music is off before help opens. While help shows, area
		// 27 has no touch area.
		assertNull("menu is not touchable under help", button(27));
		press(2, 0.6);
		assertEquals(2, title.helpPage);
		assertSame(activity.getResourceManager().getTexture("help2"), title.helpPageSprite.K());
		// From page 2, one more 2 and then one 1 leave the page at 2.
		press(2, 0.6);
		press(1, 0.6);
		assertEquals(2, title.helpPage);
		press(36, 0.6);
		assertEquals(0, title.helpPage);
		assertNull(button(36));
		assertNotNull(button(27));
		// Exactly one area with id 33 must be registered after help closes, and it still shows the
		// off state.
		int toggles = 0;
		for (final org.andengine.c.d.d area : scene().getTouchAreas()) {
			toggles += ((org.andengine.c.f.d) area).f() == 33 ? 1 : 0;
		}
		assertEquals(1, toggles);
		assertMusicButton("btnMusic2", 0);
	}

	/**
	 * Checks four things: area 33 is registered, its C() is true, its texture is the named region,
	 * and MUSIC_FLG equals flag.
	 */
	private void assertMusicButton(final String region, final int flag) {
		final org.andengine.c.f.d shown = button(33);
		assertNotNull(shown);
		assertTrue(shown.C());
		assertSame(activity.getResourceManager().getTexture(region), shown.K());
		assertEquals(flag, info("MUSIC_FLG"));
	}

	private void relaunch() {
		// The activity goes through pause, stop and destroy, so the next launch starts from what
		// the first one stored.
		controller.pause().stop().destroy();
		launch();
	}
}
