package org.garvivo.yuika.android.pesojump;

class RemoveSpritesRunnable implements Runnable {
	final GameScene3 game;

	RemoveSpritesRunnable(final GameScene3 game) {
		this.game = game;
	}

	@Override
	public void run() {
		// Children of overlay that are org.andengine.c.f.d go to game.b before stopButton and
		// the p and q calls.
		for(int i = 0; i < game.overlay.o(); i++) {
			if(game.overlay.c(i) instanceof org.andengine.c.f.d) {
				game.b((org.andengine.c.d.d) game.overlay.c(i));
			}
		}
		game.a((org.andengine.c.d.d) game.stopButton);
		game.overlay.p();
		game.overlay.q();
	}
}
