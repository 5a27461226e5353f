package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.widget.LinearLayout;

import com.directtap.DirectTap;

class ShowRootRunnable implements Runnable {
	final GameScene3 game;

	ShowRootRunnable(final GameScene3 game) {
		this.game = game;
	}

	@Override
	public void run() {
		((LinearLayout) game.activity3.findViewById(R.id.root)).setVisibility(View.VISIBLE);
		// The root layout is shown first; the DirectTap banner is refreshed only when nendEnabled
		// is set, and then the ad icons are shown.
		if(game.activity3.nendEnabled == true) {
			DirectTap.Banner.refresh(game.activity3);
		}
		game.activity3.showAdIcons();
	}
}
