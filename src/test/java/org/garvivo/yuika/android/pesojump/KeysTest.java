/*
 * Uses the GameTestSupport helpers to check the Back key on the title, in stage select and while a
 * stage loads, how activity pause and resume and the screen on and off broadcasts affect bgm.k(),
 * and that the root view shows in stage select but is gone during play.
 */
package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import jp.basicinc.gamefeat.android.sdk.cache.GameFeatManager;

import org.junit.Test;

/** Back key, leaving and coming back, screen off, and the banner root layout. */
public class KeysTest extends GameTestSupport {
	@Test
	public void backOnTitleFinishesTheActivity() {
		launch();
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		idle(0.1);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backInStageSelectShowsTitle() {
		launch();
		press(27, 1.5);
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		idle(0.5);
		assertTrue(scene() instanceof TitleScene);
		assertEquals(1, activity.mode);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backWhileAStageLoadsIsIgnored() {
		launch();
		press(27, 1.5);
		press(11, 0.2);
		// Only 0.2 s after stage 11 is pressed its load is still running, so the key is not
		// consumed; the 2 s idle then shows the load still reaches GameScene3.
		assertFalse(key(KeyEvent.KEYCODE_BACK));
		idle(2);
		assertTrue(scene() instanceof GameScene3);
	}

	@Test
	public void titleMusicPausesWhileAwayAndStaysPausedAfterScreenOff() {
		launch();
		controller.pause();
		assertFalse(activity.bgm.k());
		controller.resume();
		idle(0.1);
		assertTrue(activity.bgm.k());

		// After SCREEN_OFF, a pause and resume must leave bgm.k() false; only the later SCREEN_ON
		// sets it back.
		activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0.1);
		controller.pause();
		controller.resume();
		idle(0.1);
		assertFalse(activity.bgm.k());
		activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle(0.1);
		assertTrue(activity.bgm.k());

		controller.pause();
		// SCREEN_ON while the activity is paused changes nothing; the resume that follows does.
		activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle(0.1);
		assertFalse("screen on while away", activity.bgm.k());
		controller.resume();
		idle(0.1);
		assertTrue(activity.bgm.k());
	}

	@Test
	public void rootLayoutShowsInStageSelectAndLeavingPlayShowsPauseMenu() {
		launch();
		setInfo("STAGE", 21);
		controller.pause().stop().destroy();
		launch();
		press(27, 1.5);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.root).getVisibility());
		press(21, 2);
		idle(5);
		final GameScene3 play = (GameScene3) scene();
		assertEquals(View.GONE, activity.findViewById(R.id.root).getVisibility());

		// Pausing the activity during play also pauses the scene: after resume it stays paused
		// with tag 25 registered.
		controller.pause();
		assertFalse(activity.bgm.k());
		controller.resume();
		idle(0.5);
		assertTrue(play.paused);
		assertNotNull("resume button", button(25));
	}

	/** GameFeat's exit popup with no popup data stored tells its listener that it failed. */
	@Test
	public void gameFeatExitPopupWithoutDataReportsFailure() {
		launch();
		final boolean[] failed = { false };
		// A one-element array lets the lambda set the flag; the assertion right after the call
		// needs the listener to have run before showExitPopup returns.
		GameFeatManager.getInstance(activity).showExitPopup(activity, () -> failed[0] = true);
		assertTrue(failed[0]);
	}
}
