/*
 * Runs the ranking screen, opened by tag 23 from the title, against an in-process RankingServer
 * whose URL reaches the game through the ranking.url system property, set before each test and
 * cleared after it. Local clear times are inserted straight into CLEAR_TIME, and other players'
 * results are posted over HTTP. Replies handled on a real thread are waited for by sleeping and
 * idling the main looper in turns.
 */
package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.garvivo.yuika.android.pesojump.server.RankingServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The ranking screen, local times and the online ranking against the server stand-in. */
public class RankingTest extends GameTestSupport {
	private RankingServer server;

	@Before
	public void startServer() throws Exception {
		server = new RankingServer(0).start();
		// The property must be set before any test launches the activity, and the URL is read from
		// the started server.
		System.setProperty("ranking.url", server.url());
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("ranking.url");
	}

	@Test
	public void worldOneShowsLocalTimesFastestFirstAndArrowsPageBothWays() {
		launch();
		// The times are inserted slower first, so the expected text proves the screen sorts them:
		// 61234 is listed as 1., ahead of 65432.
		clearTime(11, 65432);
		clearTime(11, 61234);
		press(23, 1.5);
		final GameScene ranking = (GameScene) scene();
		final String expected = "1.  " + ranking.timeFormat.format(61234) + "\n2.  " + ranking.timeFormat.format(65432) + "\n";
		assertTrue(texts().toString(), texts().contains(expected));

		// Tag 2 pages from world 1 (stage 10) to world 2 (stage 20), where the left arrow, tag 1,
		// must be registered and visible; paging back brings the world-1 list again.
		press(2, 1);
		assertEquals(20, ranking.stage);
		assertTrue("left arrow back on world 2", button(1) != null && button(1).C());
		press(1, 1);
		assertEquals(10, ranking.stage);
		assertTrue(texts().contains(expected));
	}

	@Test
	public void onlineAfterARabbitJumpAsksForANameThenDrawsTheServersRowsOrTheError() throws Exception {
		submit("rival", "Rival", 1000);
		launch();
		// Three 20000 ms clears of stages 11 to 13 add up to the 60000 ms shown for Tester in row
		// 2, below Rival's 1000 ms posted for stage 10.
		clearTime(11, 20000);
		clearTime(12, 20000);
		clearTime(13, 20000);
		press(23, 1.5);
		final GameScene ranking = (GameScene) scene();
		final org.andengine.c.f.h rabbit = ((BallState) ranking.usagis.get(0)).hitSprite;
		flick(rabbit.h() + rabbit.F() / 2, rabbit.i(), rabbit.h() + rabbit.F() / 2, rabbit.i() - 150);
		idle(2);
		press(37, 0.6);

		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue("name dialog", dialog != null && dialog.isShowing());
		((EditText) shadowOf(dialog).getView()).setText("Tester");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> ranking.rankNames.size() > 0);
		assertEquals("Tester", infoText("NAME"));
		assertEquals("Rival", ((org.andengine.c.g.b_2) ranking.rankNameTexts.get(0)).L().toString());
		assertEquals("Tester", ((org.andengine.c.g.b_2) ranking.rankNameTexts.get(1)).L().toString());
		assertTrue(((org.andengine.c.g.b_2) ranking.rankNameTexts.get(1)).C());
		assertEquals(ranking.timeFormat.format(60000), ((org.andengine.c.g.b_2) ranking.rankTimeTexts.get(1)).L().toString());

		server.stop();
		// With the server stopped, tags 39 and 37 request again; the failure must put the error
		// text in finalScoreText and hide waitSprite.
		press(39, 0.6);
		press(37, 0.6);
		await(() -> "通信に失敗しました。".equals(ranking.finalScoreText.L().toString()));
		assertFalse(ranking.waitSprite.C());
	}

	/** A tap released in the same update hops the rabbit in place; a downward drag leaves the arrows live. */
	@Test
	public void rabbitTapAndDownwardDragLeaveTheArrowsWorking() {
		launch();
		press(23, 1.5);
		final GameScene ranking = (GameScene) scene();
		tapInOneUpdateThenDragDown((BallState) ranking.usagis.get(0));
		press(2, 1);
		assertEquals(20, ranking.stage);
	}

	/** More results than the 11 row slots: a drag on the list moves the rows with it; a malformed reply shows the error. */
	@Test
	public void aDragScrollsTheOnlineRowsAndAReplyWithoutHeaderShowsTheError() throws Exception {
		// Fourteen results are more than the 11 row slots, so the list can scroll.
		for (int i = 0; i < 14; i++) {
			submit("u" + i, "P" + i, 1000 + i);
		}
		launch();
		// A stored name, loaded by the fresh launch, lets the online press send its request with
		// no dialog to answer.
		final ContentValues values = new ContentValues();
		values.put("NAME", "Tester");
		activity.database.update("INFO", values, null, null);
		controller.pause().stop().destroy();
		launch();
		press(23, 1.5);
		final GameScene ranking = (GameScene) scene();
		press(37, 0.6);
		await(() -> ranking.rankNames.size() == 14);
		final org.andengine.c.g.b_2 row = (org.andengine.c.g.b_2) ranking.rankNameTexts.get(1);
		final float y = row.getSceneY();
		// 40 px up in moves of at most 30 px, away from the rabbits
		touch(MotionEvent.ACTION_DOWN, 400, 450);
		idle(0.05);
		touch(MotionEvent.ACTION_MOVE, 400, 425);
		idle(0.05);
		touch(MotionEvent.ACTION_MOVE, 400, 410);
		idle(0.05);
		touch(MotionEvent.ACTION_UP, 400, 410);
		idle(0.1);
		// The row follows the finger by the full 450 - 410 = 40 px, within half a pixel.
		assertEquals(y - 40, row.getSceneY(), 0.5f);

		// A reply without its "total,rank" header shows the error text
		new RankingCallback(ranking, ranking.stage).onSuccess("Service Unavailable");
		assertEquals("通信に失敗しました。", ranking.finalScoreText.L().toString());
		assertTrue(ranking.finalScoreText.C());
	}

	/**
	 * RANK, NEW_CLEAR_FLG and REGIST_TIME get fixed values; only stage and time vary.
	 */
	private void clearTime(final int stage, final int time) {
		final ContentValues values = new ContentValues();
		values.put("STAGE", stage);
		values.put("TIME", time);
		values.put("RANK", "A");
		values.put("NEW_CLEAR_FLG", 0);
		values.put("REGIST_TIME", "");
		activity.database.insert("CLEAR_TIME", null, values);
	}

	/**
	 * Reads the column as a string, for NAME, where info() reads an int.
	 */
	private String infoText(final String column) {
		final Cursor c = activity.database.rawQuery("select " + column + " from INFO", null);
		try {
			c.moveToFirst();
			return c.getString(0);
		} finally {
			c.close();
		}
	}

	/**
	 * Takes only texts that are direct children of the scene, in child order; nested texts are not
	 * visited.
	 */
	private List<String> texts() {
		final List<String> out = new ArrayList<String>();
		for (int i = 0; i < scene().o(); i++) {
			if (scene().c(i) instanceof org.andengine.c.g.b_2) {
				out.add(((org.andengine.c.g.b_2) scene().c(i)).L().toString());
			}
		}
		return out;
	}

	/** The reply comes from a real thread: sleep and idle the main looper until it has been handled. */
	private void await(final BooleanSupplier done) throws InterruptedException {
		// Gives up after 200 rounds of 50 ms, about 10 s of waiting.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("no reply handled", done.getAsBoolean());
	}

	/** Another player's result, sent to the server the way the game sends one. */
	private void submit(final String uid, final String name, final int time) throws Exception {
		// The body posts stage 10, the world-1 ranking; the 200 check stops the test at a failed
		// submit.
		final HttpURLConnection c = (HttpURLConnection) new URL(server.url()).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(("uid=" + uid + "&name=" + name + "&stage=10&time=" + time + "&app_ver=1").getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, c.getResponseCode());
		c.disconnect();
	}
}
