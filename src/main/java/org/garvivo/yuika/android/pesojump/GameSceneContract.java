/*
 * Constant tables: stageLimits holds 19 ascending values, frameDurations ten values of 100, and
 * jumpHeights rises to 71.5 at index 5 then falls back.
 */
package org.garvivo.yuika.android.pesojump;

public interface GameSceneContract {
	static final int[] stageLimits = {
			20, 33, 55, 68, 85, 92, 105, 121, 140, 155,
			167, 180, 195, 213, 231, 243, 261, 351, 365
	};

	static final long[] frameDurations = {
			100, 100, 100, 100, 100, 100, 100, 100, 100, 100
	};

	static final float[] jumpHeights = {
			50, 54, 57, 62, 67.5f, 71.5f, 67.5f, 62, 57, 54
	};
}
