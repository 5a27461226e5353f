package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Hides the banner root layout when the title comes back from stage select or ranking. Runs on
 * the UI thread.
 */
class HideTitleRootRunnable implements Runnable {
    final HideBannerCallback listener;
    private final BaseActivity activity;

    HideTitleRootRunnable(HideBannerCallback listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * GONE rather than INVISIBLE, so the banner also gives up its layout space; R.id.root must be
     * a LinearLayout.
     */
    @Override
    public void run() {
        ((LinearLayout)activity.findViewById(R.id.root)).setVisibility(View.GONE);
    }
}
