package org.garvivo.yuika.android.pesojump;

/**
 * Posted once at launch on the UI thread: starts the two small ad icons (cells 8 and 9), which
 * stay until stopAds hides them.
 */
class StartAdsRunnable implements Runnable {
    final MainActivity activity;

    StartAdsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing guards against a second run: each run calls startAds again.
        activity.startAds();
    }
}
