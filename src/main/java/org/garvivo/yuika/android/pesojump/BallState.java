package org.garvivo.yuika.android.pesojump;

/**
 * State of one character on the stage-select (GameScene2) and ranking (GameScene) screens: the
 * drawn sprite, its hit box and the block it stands on, plus the jump physics values.
 */
class BallState {
	org.andengine.c.f.a_2 sprite;
	org.andengine.c.f.h hitSprite;
	// The block stood on; null while in the air.
	org.andengine.c.f.h platform;

	/**
	 * These are plain fields; nothing here keeps left and right in step with x and width.
	 */
	float x;
	float y;
	float width;
	float height;
	float left;
	float right;
	float prevX;
	float prevY;
	float velocityX;
	float velocityY;
	double angle;

	// In the air: the sprite's tile index runs past the jumpHeights table then.
	boolean airborne;
	// Held by the finger.
	boolean touching;
	// X offset on the platform.
	float platformOffset;
	// Sprite y above the hit box: 61 in the air, jumpHeights[tile] at rest.
	float drawOffsetY;
}
