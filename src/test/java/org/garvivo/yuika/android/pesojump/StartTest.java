/*
 * Checks that a first launch shows the title in mode 1 with six buttons registered, and that INFO
 * starts at stage 11, player 1, music and sound on.
 */
package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTestSupport {
	@Test
	public void launchShowsTitleWithButtonsAndDefaultInfoRow() {
		launch();
		assertTrue(scene() instanceof TitleScene);
		assertEquals(1, activity.mode);
		for (final int tag : new int[] { 27, 23, 32, 33, 34, 22 }) {
			assertNotNull("button " + tag, button(tag));
		}
		assertEquals(11, info("STAGE"));
		assertEquals(1, info("SELECT_PLAYER"));
		assertEquals(1, info("MUSIC_FLG"));
		assertEquals(1, info("SOUND_FLG"));
	}
}
