package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Like HideRootAndClearRunnable but leaves ads running, hiding only the layout and the ad icons.
 */
class HideRootRunnable implements Runnable {
	final GameScene3 game;

	HideRootRunnable(final GameScene3 game) {
		this.game = game;
	}

	@Override
	public void run() {
		((LinearLayout) game.activity3.findViewById(R.id.root)).setVisibility(View.GONE);
		game.activity3.hideAdIcons();
	}
}
