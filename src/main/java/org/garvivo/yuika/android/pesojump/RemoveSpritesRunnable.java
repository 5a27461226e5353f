package org.garvivo.yuika.android.pesojump;

class RemoveSpritesRunnable implements Runnable {
	final GameScene3 game;

	RemoveSpritesRunnable(final GameScene3 game) {
		this.game = game;
	}

	@Override
	public void run() {
		// Children of overlayRect that are org.andengine.c.f.d go to game.b before stopButton and
		// the p and q calls.
		for(int i = 0; i < game.overlayRect.o(); i++) {
			if(game.overlayRect.c(i) instanceof org.andengine.c.f.d) {
				game.b((org.andengine.c.d.d) (org.andengine.c.f.d) game.overlayRect.c(i));
			}
		}
		game.a((org.andengine.c.d.d) game.stopButton);
		game.overlayRect.p();
		game.overlayRect.q();
	}
}
