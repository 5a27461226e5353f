package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Hides the banner root layout at once when the title opens at launch; the delayed path
 * (HideBannerCallback) is for the return from stage select or ranking. Runs on the UI thread.
 */
class TitleEnterRunnable implements Runnable {
    final TitleScene scene;
    private final BaseActivity activity;

    TitleEnterRunnable(TitleScene scene, BaseActivity activity) {
        this.scene = scene;
        this.activity = activity;
    }

    /**
     * GONE, not INVISIBLE, so the hidden layout takes no space in the window.
     */
    @Override
    public void run() {
        ((LinearLayout)activity.findViewById(R.id.root)).setVisibility(View.GONE);
    }
}
