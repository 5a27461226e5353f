/*
 * When the timer fires, posts a ShowBannerRunnable to the activity's UI thread, because Android
 * only lets that thread change the banner layout's visibility.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class BannerReadyListener implements a {
    final GameScene gameScene;
    private final BaseActivity activity;
    BannerReadyListener(GameScene owner, BaseActivity activity){
        this.gameScene = owner;
        this.activity = activity;
    }

    @Override
    public void a(b variable) {
        activity.runOnUiThread(new ShowBannerRunnable(this, activity));
    }
}
