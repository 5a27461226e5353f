package org.garvivo.yuika.android.pesojump;

import android.view.KeyEvent;

/**
 * Base of every screen (title, stage select, play, ranking). It keeps the activity, receives the
 * keys MainActivity.dispatchKeyEvent hands to the top scene, and gives readable names to the
 * engine's scene calls the screens use.
 */
public abstract class BaseScene extends org.andengine.c.d.e {
	private final BaseActivity activity;

	public BaseScene(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Back and menu key presses while this scene is on top.
	 */
	public abstract boolean handleKey(KeyEvent event);

	public BaseActivity getActivity() {
		return activity;
	}

	/**
	 * Centres the sprite on the 480 px wide camera and puts its top at y.
	 */
	public void centerHorizontally(org.andengine.c.f.h sprite, float y) {
		// A 200 px wide sprite gets x = (480 - 200) / 2 = 140; a sprite wider than 480 gets a
		// negative x.
		sprite.a_((480 - sprite.F()) / 2f, y);
	}

	public void registerUpdateHandler(org.andengine.b.b.d handler) {
		a(handler);
	}

	/**
	 * Makes the same call as registerUpdateHandler.
	 */
	public void registerTimer(org.andengine.b.b.d timer) {
		a(timer);
	}

	/**
	 * Registers the area for touch; the entity itself is attached elsewhere.
	 */
	public void registerTouchArea(org.andengine.c.d.d area) {
		a(area);
	}

	public void attachChild(org.andengine.c.c_2 entity) {
		b(entity);
	}

	/**
	 * Puts the entity on top of the scene.
	 */
	public void setChildScene(org.andengine.c.c_2 entity) {
		// Makes the same call as attachChild; the entity ends up on top only by being attached
		// after the others.
		b(entity);
	}

	public void addHud(org.andengine.c.d.d area) {
		// Makes the same call as registerTouchArea.
		a(area);
	}

	public void removeHud(org.andengine.c.d.d area) {
		b(area);
	}
}
