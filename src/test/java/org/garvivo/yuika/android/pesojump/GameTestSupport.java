package org.garvivo.yuika.android.pesojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Plays the game as a player does: MainActivity under Robolectric, taps on the render view, keys, time passing. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	protected MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle(0.5);
		return activity;
	}

	protected void idle(final double seconds) {
		// This runs the main looper's posted work for this much simulated time, so engine updates
		// and timers advance with it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected org.andengine.c.d.e scene() {
		return activity.i().d();
	}

	/** Sends one MotionEvent to the render view at a point of the 480x800 scene. */
	protected void touch(final int action, final float x, final float y) {
		final View view = activity.findViewById(R.id.renderview);
		// Scene points are scaled to the view's size. A view not yet laid out (width or height 0)
		// is taken as 1:1; a 960x1600 view doubles each coordinate.
		final float sx = view.getWidth() > 0 ? view.getWidth() / 480f : 1f;
		final float sy = view.getHeight() > 0 ? view.getHeight() / 800f : 1f;
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(final float x, final float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A 0.05 s gap between down and up so they fall in different updates.
		idle(0.05);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.05);
	}

	protected void flick(final float x, final float y, final float toX, final float toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(0.1);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/**
	 * Presses and releases on a rabbit within one update: it hops and lands where it stood. Then
	 * drags down from it, which jumps nowhere.
	 */
	protected void tapInOneUpdateThenDragDown(final BallState rabbit) {
		final float x = rabbit.hitSprite.h() + rabbit.hitSprite.F() / 2, y = rabbit.hitSprite.i() + rabbit.hitSprite.G() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		// No idle between down and up, so both are handled in the same update.
		touch(MotionEvent.ACTION_UP, x, y);
		idle(2);
		assertFalse(rabbit.airborne);
		assertEquals(x, rabbit.hitSprite.h() + rabbit.hitSprite.F() / 2, 1f);
		// 150 px straight down from the rabbit.
		flick(x, y, x, y + 150);
		idle(0.5);
	}

	/** The button registered for touch on the current scene under this tag, or null. */
	protected org.andengine.c.f.d button(final int tag) {
		for (final org.andengine.c.d.d area : scene().getTouchAreas()) {
			// f() holds the button's tag.
			if (area instanceof org.andengine.c.f.d && ((org.andengine.c.f.d) area).f() == tag) {
				return (org.andengine.c.f.d) area;
			}
		}
		return null;
	}

	/** Taps the middle of the registered button with this tag, then lets the given time pass. */
	protected void press(final int tag, final double thenSeconds) {
		final org.andengine.c.f.d b = button(tag);
		// Fails with the scene's name so a missing button is easy to trace.
		if (b == null) {
			throw new AssertionError("no button " + tag + " on " + scene().getClass().getSimpleName());
		}
		tap(b.getSceneX() + b.F() / 2, b.getSceneY() + b.G() / 2);
		idle(thenSeconds);
	}

	protected boolean key(final int keyCode) {
		return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	protected int info(final String column) {
		// The column name goes straight into the SQL text; only the first row of INFO is read.
		final Cursor c = activity.database.rawQuery("select " + column + " from INFO", null);
		try {
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			c.close();
		}
	}

	protected void setInfo(final String column, final int value) {
		final ContentValues values = new ContentValues();
		values.put(column, value);
		// A null where clause updates every row of INFO.
		activity.database.update("INFO", values, null, null);
	}
}
