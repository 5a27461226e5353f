/*
 * When its a(b) callback runs, it builds a new BannerShowTask from itself and the activity and
 * posts it with runOnUiThread. That task then shows the root layout and, if enabled, refreshes the
 * banner.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ShowBannerCallback implements a {
    final GameScene2 scene;
    private final BaseActivity activity;

    ShowBannerCallback(GameScene2 scene, BaseActivity activity) {
        this.scene = scene;
        this.activity = activity;
    }

    @Override
    public void a(b pTimerHandler) {
        //表示切替はUI Thread側で行なう必要がある
        activity.runOnUiThread(new BannerShowTask(this, activity));
    }
}
