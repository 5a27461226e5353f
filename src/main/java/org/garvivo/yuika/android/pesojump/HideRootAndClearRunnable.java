package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Hides the root layout and the ad icons and also stops ads; it touches views, so it must run on
 * the UI thread.
 */
class HideRootAndClearRunnable implements Runnable {
	final MenuListener listener;

	HideRootAndClearRunnable(final MenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		((LinearLayout) listener.game.activity3.findViewById(R.id.root)).setVisibility(View.GONE);
		listener.game.activity3.hideAdIcons();
		listener.game.activity3.stopAds();
	}
}
