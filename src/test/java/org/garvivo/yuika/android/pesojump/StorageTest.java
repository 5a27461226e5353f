/*
 * Checks that MainActivity creates RANKING_DB with one INFO row, that values written to that row
 * are loaded into its fields on the next launch, and that a path it cannot open is replaced by a
 * fresh default database.
 */
package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The save database RANKING_DB as MainActivity opens it through the SQLCipher replacement. */
public class StorageTest extends GameTestSupport {
	@Test
	public void firstLaunchWritesDefaultInfoRowAndNextLaunchLoadsIt() {
		launch();
		assertTrue(activity.getDatabasePath("RANKING_DB").isFile());
		assertEquals(1, infoRows());
		assertEquals(11, activity.maxStage);
		setInfo("STAGE", 23);
		setInfo("SELECT_PLAYER", 3);
		setInfo("MUSIC_FLG", 0);
		setInfo("HELP2_FLG", 1);
		final ContentValues name = new ContentValues();
		name.put("NAME", "yui");
		activity.database.update("INFO", name, null, null);
		controller.pause().stop().destroy();

		// HELP1_FLG and SOUND_FLG were not changed, so the relaunch keeps help1Shown false and
		// soundEnabled true.
		launch();
		assertEquals(1, infoRows());
		assertEquals(23, activity.maxStage);
		assertEquals(23, activity.stageNumber);
		assertEquals(3, activity.selectedPlayer);
		assertEquals("yui", activity.playerName);
		assertFalse(activity.musicEnabled);
		assertTrue(activity.soundEnabled);
		assertTrue(activity.help2Shown);
		assertFalse(activity.help1Shown);
	}

	@Test
	public void databaseThatCannotBeOpenedIsDeletedAndMadeAgain() {
		final File path = RuntimeEnvironment.getApplication().getDatabasePath("RANKING_DB");
		// A directory at the database path makes opening fail; launch must delete it, create the
		// file with the default row and still reach the title.
		assertTrue(path.mkdirs());
		launch();
		assertTrue(path.isFile());
		assertEquals(1, infoRows());
		assertEquals(11, info("STAGE"));
		assertTrue(scene() instanceof TitleScene);
	}

	private int infoRows() {
		final Cursor c = activity.database.rawQuery("select count(*) from INFO", null);
		try {
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			c.close();
		}
	}
}
