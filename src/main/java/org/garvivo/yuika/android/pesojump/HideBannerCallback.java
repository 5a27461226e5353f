/*
 * When the timer fires, posts a HideTitleRootRunnable, built with this callback and the activity,
 * to the activity's UI thread.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class HideBannerCallback implements a {
    final TitleScene owner;
    private final BaseActivity activity;

    HideBannerCallback(TitleScene owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void a(b pTimerHandler) {
        activity.runOnUiThread(new HideTitleRootRunnable(this, activity));
    }
}
