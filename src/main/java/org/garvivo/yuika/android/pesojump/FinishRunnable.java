package org.garvivo.yuika.android.pesojump;

/**
 * Back key on the title: closes the game. Runs on the UI thread.
 */
class FinishRunnable implements Runnable {
    final MainActivity activity;

    FinishRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only finishes the activity; no scene or music is released here.
        activity.finish();
    }
}
